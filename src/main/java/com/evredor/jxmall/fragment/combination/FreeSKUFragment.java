/*
 * Shows a bottom sheet for choosing the SKU of one item in a free combination and reports the
 * choice to an OnFreeSkuConfirmListener. newInstance packs the action, item and promotion into
 * arguments, and onActivityCreated reads them, preselects the item's current spec values and wires
 * the attribute list. Each attribute tap goes through FreeSkuSelectListener to onSpecSelected,
 * which rebuilds the selection strings and asks ProductApi for the matching SKU.
 * FreeSkuResponseListener then writes the new price and skuNo back into this fragment. A confirm
 * tap closes the sheet and passes skuNo, the names, the item and the quantity to the listener.
 */
package com.evredor.jxmall.fragment.combination;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.detail.SkuAttrAdapter;
import com.evredor.jxmall.activity.goods.FreeCombinationActivity;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Item.Model.AttributeValue;
import com.evredor.sdk.DataCenter.Item.Model.ChoosedAttributeInValueJson;
import com.evredor.sdk.DataCenter.Item.Model.CombinationItemModel;
import com.evredor.sdk.DataCenter.Item.Model.SpecJsonModel;
import com.evredor.sdk.DataCenter.Item.ProductApi;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class FreeSKUFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView specRecyclerView;
    private CombinationItemModel combinationItem;
    private SkuAttrAdapter specAdapter;
    private TextView titleText;
    /**
     * Package-private, like the fields below through shopPrice, so FreeSkuResponseListener can set
     * text, image, skuNo, price and button state after each lookup.
     */
    TextView priceText;
    TextView selectedText;
    TextView confirmButton;
    ImageView picImage;
    /**
     * skuNo and shopPrice start from the item and are replaced by each successful lookup;
     * submitSelection copies both back into combinationItem.
     */
    String skuNo;
    String shopPrice;
    private String cachedSpec;
    private String promotion;
    private int reserved;
    /**
     * Action 2 switches the sheet to sku_buy_bottom_layout; a close sets 3. Otherwise the value
     * from newInstance is passed unchanged to the listener.
     */
    private int action = 0;

    public static final int REQUEST_CODE = 1000;

    /**
     * Value uuids joined by dashes in attribute group order, for example "u2-u4"; sent with each
     * lookup.
     */
    private String selectedUuids = "";
    /**
     * Selected value names joined by spaces; shown in sku_selected and passed to the listener as
     * the SKU description.
     */
    String selectedNames = "";
    /**
     * The same names as an array, so a name that contains a space is not broken into extra pieces
     * when onSpecSelected rebuilds the names.
     */
    private String[] selectedValueNames = new String[0];

    /**
     * All inputs go into the arguments Bundle so initViews can read them back by the same keys;
     * the log line calls getSkuNo, so combinationItemModel must not be null.
     */
    public static FreeSKUFragment newInstance(int action, CombinationItemModel combinationItemModel, String promotion) {
        Logger.info("skuNofREE88888888888 = " + combinationItemModel.getSkuNo());
        FreeSKUFragment f = new FreeSKUFragment();
        Bundle args = new Bundle();
        args.putInt("action", action);
        args.putSerializable("combinationItemModel", combinationItemModel);
        args.putCharSequence("promotion", promotion);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sku, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews creates specAdapter, which setSelectListener needs, so the order matters.
        initViews();
        setSelectListener();
    }

    public void loadSpecData(){
        // Sends the product uuid and the current dash-joined selection with a null promotion; the
        // answer arrives later at FreeSkuResponseListener, which also hides the loading shown by
        // onSpecSelected.
        ProductApi.selectSpec(combinationItem.getProductUuid(),selectedUuids, null, new FreeSkuResponseListener(this));
    }

    public interface OnFreeSkuConfirmListener{
        /**
         * sku选择
         */
        void onSkuSelected(String skuUuid, String skuDesc, CombinationItemModel combinationModel, int quantity, int action);
    }

    /**
     * Set by the host; when it is null, confirming only closes the sheet.
     */
    public OnFreeSkuConfirmListener confirmListener;

    public void setConfirmListener(OnFreeSkuConfirmListener listener) {
        confirmListener = listener;
    }



    private void initViews() {
        // The arguments must come from newInstance; without them getArguments() returns null here.
        action = getArguments().getInt("action");
        combinationItem = (CombinationItemModel) getArguments().getSerializable("combinationItemModel");
        promotion = getArguments().getString("promotion");
        skuNo = combinationItem.getSkuNo();
        shopPrice = combinationItem.getShopPrice();

        // Action 2 shows sku_buy_bottom_layout and hides sku_bottom_layout; any other action does
        // the reverse.
        if ( action == 2 ) {
            getActivity().findViewById(R.id.sku_bottom_layout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.sku_buy_bottom_layout).setVisibility(View.VISIBLE);
        }else {
            getActivity().findViewById(R.id.sku_bottom_layout).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.sku_buy_bottom_layout).setVisibility(View.GONE);
        }

        // The header views and the buttons are looked up through the activity's window. A tap on
        // sku_root reaches onClick but matches no case there, so it does nothing.
        selectedText = (TextView) getActivity().findViewById(R.id.sku_selected);
        priceText = (TextView) getActivity().findViewById(R.id.sku_price);
        priceText.setText(shopPrice);
        titleText = (TextView) getActivity().findViewById(R.id.sku_title);
        titleText.setText(combinationItem.getProductName());

        picImage = (ImageView) getActivity().findViewById(R.id.sku_pic);
        ImageLoaderHelper.getInstance().displayImageNoCheck(combinationItem.getCenterImage(), picImage);
        confirmButton = (TextView) getView().findViewById(R.id.sku_confirm);
        getActivity().findViewById(R.id.sku_close).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_confirm).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_root).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_add_cart).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_now_buy).setOnClickListener(this);

        specRecyclerView = (RecyclerView) getView().findViewById(R.id.sku_recycler_view);
        specRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Preselection runs only when the item has attribute groups. A null spec list is
        // treated as empty.
        if (combinationItem.getSelectAttrValues() != null && combinationItem.getSelectAttrValues().length > 0) {

            StringBuffer content = new StringBuffer("");
            List<String> uuids = new ArrayList<>();
            // getProductAttrStock() must be non-null whenever the item has attribute groups; only
            // the spec array inside it may be null.
            SpecJsonModel[] models = combinationItem.getProductAttrStock().getSpecModel();
            if (models == null) {
                models = new SpecJsonModel[0];
            }
            // The spec model order sets the order of selectedNames and selectedValueNames.
            selectedValueNames = new String[models.length];
            for (int i = 0; i < models.length; i++) {
                SpecJsonModel model = models[i];
                uuids.add(model.getValueUuid());
                selectedValueNames[i] = model.getValue();
                if (i == 0) {
                    content.append(model.getValue());
                } else {
                    content.append(" ");
                    content.append(model.getValue());
                }
            }
            selectedNames = content.toString();
            selectedText.setText(selectedNames);

            StringBuffer buffer = new StringBuffer("");
            // Marks each value whose uuid is among the spec uuids and clears the rest, joining the
            // marked uuids in group order. The dash is left out only for group 0, index 0. With
            // groups [u1,u2] and [u3,u4] and specs u2 and u4, the result is "-u2-u4", which
            // onSpecSelected later trims to "u2-u4".
            for (int i = 0; i < combinationItem.getSelectAttrValues().length; i++) {
                ChoosedAttributeInValueJson value = combinationItem.getSelectAttrValues()[i];
                for (int j = 0; j < value.getValues().length; j++) {
                    AttributeValue spec = value.getValues()[j];
                    if (uuids.contains(spec.getValueUuid())) {
                        spec.setIsSelected(true);
                        if (j == 0 && i == 0) {
                            buffer.append(spec.getValueUuid());
                        } else {
                            buffer.append("-");
                            buffer.append(spec.getValueUuid());
                        }
                    } else {
                        spec.setIsSelected(false);
                    }
                }
            }
            selectedUuids = buffer.toString();
            Logger.info("start selectedUuids = " + selectedUuids);
        }

        // When there are no groups, selectedUuids stays "" and the adapter receives the null or
        // empty group array as it is.
        specAdapter = new SkuAttrAdapter(getActivity(), combinationItem.getSelectAttrValues(), selectedUuids, true);
        specRecyclerView.setAdapter(specAdapter);
        specRecyclerView.setHasFixedSize(true);
    }

    private void setSelectListener() {
        specAdapter.setListener(new FreeSkuSelectListener(this));
    }

    /**
     * Replaces the value of one group. Index group of the dash-split uuids and of the stored
     * value names must line up with the attribute groups, so uuids must not contain "-".
     */
    public void onSpecSelected(int group, int position) {
        // The loading stays visible until FreeSkuResponseListener hides it on success, cache or
        // failure.
        showLoading(false);
        // Removes the leading dash left when the first value of group 0 was not preselected.
        if (selectedUuids.startsWith("-")) {
            selectedUuids = selectedUuids.substring(1);
        }
        // An empty selection splits into a single empty entry, so in that state only group 0 has a
        // slot to replace.
        String[] spec = selectedUuids.split("-");
        // Uses the stored names when their count equals the uuid count; otherwise it falls back to
        // splitting on spaces. For example, ["Light Blue","M"] with "u2-u4" has two entries each,
        // so the array is used, while splitting "Light Blue M" would give three pieces.
        String[] value = selectedValueNames.length == spec.length ? selectedValueNames : selectedNames.split(" ");
        ChoosedAttributeInValueJson values = combinationItem.getSelectAttrValues()[group];
        // Selects only the value at position in this group and clears the others, putting its uuid
        // and name into slot group of both arrays.
        for (int i = 0; i < values.getValues().length; i++) {
            AttributeValue attrValue = values.getValues()[i];
            if (i == position) {
                attrValue.setIsSelected(true);
                spec[group] = attrValue.getValueUuid();
                value[group] = attrValue.getValue();
            } else {
                attrValue.setIsSelected(false);
            }
        }
        StringBuffer buffer = new StringBuffer("");
        StringBuffer contents = new StringBuffer("");
        // Rejoins both arrays slot by slot, so ["u2","u3"] and ["Light Blue","S"] become "u2-u3"
        // and "Light Blue S".
        for (int k = 0; k < spec.length; k++) {
            if (k == 0) {
                buffer.append(spec[k]);
                contents.append(value[k]);
            } else {
                buffer.append("-");
                buffer.append(spec[k]);

                contents.append(" ");
                contents.append(value[k]);
            }
        }
        selectedUuids = buffer.toString();
        selectedNames = contents.toString();
        // Keeps the array so the next call can reuse the names without splitting selectedNames
        // again.
        selectedValueNames = value;
        Logger.info("selectedUuids = " + selectedUuids);

        combinationItem.getSelectAttrValues()[group] = values;
        // Redraws the list with the new isSelected flags right away; price, image and skuNo change
        // only when the lookup below answers.
        specAdapter.setAttributes(combinationItem.getSelectAttrValues());
        specAdapter.notifyDataSetChanged();
        loadSpecData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sku_close:
                // 3 marks a close, and the sheet is dismissed without calling the confirm
                // listener.
                action = 3;
                dismissPanel();//点击叉号退出
                break;
            case R.id.sku_add_cart:
            case R.id.sku_now_buy:
                // The buy bar confirms the choice as the plain bar does.
            case R.id.sku_confirm:
                if ( combinationItem == null ) {
                    submitSelection(action);
                }else {
                    submitSelection(action);
                }
                break;
        }
    }

    /**
     * Closes the sheet first, then writes the latest skuNo and shopPrice into combinationItem and
     * reports them with the quantity read from specAdapter, if a listener is set.
     */
    private void submitSelection(int action) {
        dismissPanel();
        combinationItem.setSkuNo(skuNo);
        combinationItem.setShopPrice(shopPrice);
        if (confirmListener != null) {
            confirmListener.onSkuSelected(skuNo, selectedNames, combinationItem, specAdapter.getQuantity(), action);
        }
    }

    private void dismissPanel() {
        ((FreeCombinationActivity) getActivity()).skuBackground.setVisibility(View.GONE);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        // Removes the fragment tagged "sku", so the sheet must have been added under that tag.
        // commitAllowingStateLoss lets the removal commit even after the activity has saved its
        // state.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).remove(getActivity().getSupportFragmentManager().findFragmentByTag("sku")).commitAllowingStateLoss();
    }

    public OnFreeSkuConfirmListener getConfirmListener() {
        return confirmListener;
    }
}
