/*
 * Shows the SKU chooser sheet for a product on the detail screen and hands the chosen SKU, names
 * and quantity to an OnSkuConfirmListener. It follows the same steps as the free combination
 * sheet: arguments from newInstance, preselection of the current specs, a ProductApi lookup after
 * each attribute tap, and SkuResponseListener writing the price, skuNo and stock back into
 * package-private fields. Here the promotion goes into every lookup, the cart and buy buttons set
 * the action before confirming, and confirm refuses a zero quantity. The host must be a
 * DetailActivity whose topFragment owns the dimmed background.
 */
package com.evredor.jxmall.fragment.combination;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.detail.SkuAttrAdapter;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Item.Model.AttributeValue;
import com.evredor.sdk.DataCenter.Item.Model.ChoosedAttributeInValueJson;
import com.evredor.sdk.DataCenter.Item.Model.ItemDetailModel;
import com.evredor.sdk.DataCenter.Item.Model.SpecJsonModel;
import com.evredor.sdk.DataCenter.Item.ProductApi;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.ToastUtils;
import com.evredor.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SkuFragment extends BaseFragment implements View.OnClickListener {
    /**
     * sku选择
     */
    public interface OnSkuConfirmListener{
        /**
         * action is either the value from newInstance or, when sku_add_cart or sku_now_buy was
         * tapped, ACTION_ADD_CART or ACTION_BUY.
         */
        void onSkuSelected(String skuUuid, String skuDesc, ItemDetailModel itemDetailModel, int quantity, int action);
    }

    public static final int REQUEST_CODE = 1000;

    private RecyclerView specRecyclerView;
    private ItemDetailModel itemDetail;
    /**
     * Package-private so SkuResponseListener can compare the stock with the adapter's quantity.
     */
    SkuAttrAdapter specAdapter;
    private TextView titleText;
    TextView priceText;
    TextView selectedText;
    TextView confirmButton;
    ImageView picImage;
    String skuNo;
    private String promotion;
    /**
     * Stock of the last looked-up SKU as parsed by SkuResponseListener; it is 0 until the first
     * answer.
     */
    int stock;
    private int action = 0;

    /**
     * Value uuids joined by dashes in group order; sent with each lookup.
     */
    private String selectedUuids = "";
    /**
     * Names joined by spaces. onSpecSelected splits them back on spaces, so they line up with the
     * groups only while no value name contains a space.
     */
    String selectedNames = "";

    /**
     * All inputs go into the arguments Bundle, and initViews reads them back by the same keys.
     */
    public static SkuFragment newInstance(int action, ItemDetailModel itemDetailModel, String promotion) {
        SkuFragment f = new SkuFragment();
        Bundle args = new Bundle();
        args.putInt("action", action);
        args.putSerializable("itemModel", itemDetailModel);
        args.putCharSequence("promotion", promotion);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sku, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews creates specAdapter, which setSelectListener needs, so the order matters.
        initViews();
        setSelectListener();
    }

    public void loadSkuData(){
        // Passes the stored promotion along with the product uuid and the dash-joined selection;
        // the answer goes to SkuResponseListener.
        ProductApi.selectSpec(itemDetail.getProductUuid(),selectedUuids, promotion, new SkuResponseListener(this));
    }

    public OnSkuConfirmListener confirmListener;

    public void setConfirmListener(OnSkuConfirmListener listener) {
        confirmListener = listener;
    }

    private void initViews() {
        action = getArguments().getInt("action");
        itemDetail = (ItemDetailModel) getArguments().getSerializable("itemModel");
        promotion = getArguments().getString("promotion");
        // Only skuNo is kept from the item up front. The price is shown from getShopPrice and then
        // from each lookup, but it is never stored on the fragment.
        skuNo = itemDetail.getSkuNo();

        // Action 2 shows sku_buy_bottom_layout; any other action shows sku_bottom_layout.
        if ( action == 2 ) {
            getActivity().findViewById(R.id.sku_bottom_layout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.sku_buy_bottom_layout).setVisibility(View.VISIBLE);
        }else {
            getActivity().findViewById(R.id.sku_bottom_layout).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.sku_buy_bottom_layout).setVisibility(View.GONE);
        }

        // The header views are found through the activity's window; SkuResponseListener updates
        // them after each lookup.
        selectedText = (TextView) getActivity().findViewById(R.id.sku_selected);
        priceText = (TextView) getActivity().findViewById(R.id.sku_price);
        priceText.setText(itemDetail.getShopPrice());
        titleText = (TextView) getActivity().findViewById(R.id.sku_title);
        titleText.setText(itemDetail.getProductName());
        picImage = (ImageView) getActivity().findViewById(R.id.sku_pic);
        ImageLoaderHelper.getInstance().displayImageNoCheck(itemDetail.getSmallImageUrl(), picImage);
        confirmButton = (TextView) getView().findViewById(R.id.sku_confirm);
        getActivity().findViewById(R.id.sku_close).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_confirm).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_root).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_add_cart).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_now_buy).setOnClickListener(this);

        specRecyclerView = (RecyclerView) getView().findViewById(R.id.sku_recycler_view);
        specRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Preselection runs only when there are attribute groups. A null spec list is treated as
        // empty.
        if (itemDetail.getSelectAttrValues() != null && itemDetail.getSelectAttrValues().length > 0) {

            StringBuffer content = new StringBuffer("");
            List<String> uuids = new ArrayList<>();
            // getAttrStock() must be non-null when the item has groups; only its spec array may be
            // null.
            SpecJsonModel[] models = itemDetail.getAttrStock().getSpecModel();
            if (models == null) {
                models = new SpecJsonModel[0];
            }
            // The spec model order sets the name order, so specs "Red" and "XL" give "Red XL".
            for (int i = 0; i < models.length; i++) {
                SpecJsonModel model = models[i];
                uuids.add(model.getValueUuid());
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
            // Marks each value whose uuid is in the spec list and joins the marked uuids in group
            // order, leaving out the dash only for group 0, index 0. With groups [u1,u2] and
            // [u3,u4], specs u1 and u3 give "u1-u3", while specs u2 and u3 give "-u2-u3".
            for (int i = 0; i < itemDetail.getSelectAttrValues().length; i++) {
                ChoosedAttributeInValueJson value = itemDetail.getSelectAttrValues()[i];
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

        specAdapter = new SkuAttrAdapter(getActivity(), itemDetail.getSelectAttrValues(), selectedUuids, itemDetail);
        specRecyclerView.setAdapter(specAdapter);
        specRecyclerView.setHasFixedSize(true);
    }

    private void setSelectListener() {
        specAdapter.setListener(new SkuSelectListener(this));
    }

    public void onSpecSelected(int group, int position) {
        // The loading stays visible until SkuResponseListener hides it.
        showLoading(false);
        // Trims the leading dash produced when the first value of group 0 was not marked.
        if (selectedUuids.startsWith("-")) {
            selectedUuids = selectedUuids.substring(1);
        }
        String[] spec = selectedUuids.split("-");
        // Slot group must exist in both arrays. "Red XL" with "u1-u3" gives two pieces each, one
        // per group.
        String[] value = selectedNames.split(" ");
        ChoosedAttributeInValueJson values = itemDetail.getSelectAttrValues()[group];
        // Selects only the tapped position in this group and clears the rest, writing its uuid and
        // name into slot group.
        for (int i = 0; i < values.getValues().length; i++) {
            AttributeValue spec1 = values.getValues()[i];
            if (i == position) {
                spec1.setIsSelected(true);
                spec[group] = spec1.getValueUuid();
                value[group] = spec1.getValue();
            } else {
                spec1.setIsSelected(false);
            }
        }
        StringBuffer buffer = new StringBuffer("");
        StringBuffer contents = new StringBuffer("");
        // Rebuilds both strings slot by slot, so ["u2","u3"] and ["Blue","XL"] become "u2-u3" and
        // "Blue XL".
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
        Logger.info("selectedUuids = " + selectedUuids);

        itemDetail.getSelectAttrValues()[group] = values;
        // Redraws the list with the new flags before the lookup, which then refreshes the price,
        // image, skuNo and stock.
        specAdapter.setAttributes(itemDetail.getSelectAttrValues());
        specAdapter.notifyDataSetChanged();
        loadSkuData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sku_close:
                // 3 marks a close, and the listener is not called.
                action = 3;
                // Hides the soft keyboard using the tapped view's window token.
                InputMethodManager closeImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                closeImm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                dismissPanel();//点击叉号退出
                break;
            case R.id.sku_add_cart:
            case R.id.sku_now_buy:
                // The buy bar of a sheet opened from the spec row adds to the cart or buys, as the
                // product page's own bar does, and is then confirmed as the plain bar is.
                action = v.getId() == R.id.sku_add_cart ? DetailActivity.ACTION_ADD_CART : DetailActivity.ACTION_BUY;
            case R.id.sku_confirm:
                if ( itemDetail == null ) {
                    if (specAdapter.getQuantity() == 0){
                        ToastUtils.show(getActivity(), "请输入购买数量");
                        return;
                    }
                    if (stock > specAdapter.getQuantity()){
                        InputMethodManager confirmImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        confirmImm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        submitSelection(action);
                    }else{
                        ToastUtils.show(getActivity(), "库存不足");
                    }
                    submitSelection(action);
                }else {

                        // A quantity of 0 keeps the sheet open with a toast and submits nothing.
                        if (specAdapter.getQuantity() == 0){
                            ToastUtils.show(getActivity(), "请输入购买数量");
                            return;
                        }
                        // Hides the soft keyboard before the sheet is removed.
                        InputMethodManager confirmImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        confirmImm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Submits with action, which sku_add_cart or sku_now_buy may have just
                        // replaced.
                        submitSelection(action);
                }
                break;
        }
    }

    /**
     * Closes the sheet first, then writes the latest skuNo into itemDetail and reports it,
     * selectedNames and the adapter's quantity, if a listener is set.
     */
    private void submitSelection(int action) {
        dismissPanel();
        itemDetail.setSkuNo(skuNo);
        if (confirmListener != null) {
            confirmListener.onSkuSelected(skuNo, selectedNames, itemDetail, specAdapter.getQuantity(), action);
        }
    }

    private void dismissPanel() {
        // Fades out the detail screen's background with fast_fade_out and then hides it; the host
        // must be a DetailActivity with topFragment set.
        Animation panel = AnimationUtils.loadAnimation(getActivity(), R.anim.fast_fade_out);
        ((DetailActivity) getActivity()).topFragment.detailBackground.startAnimation(panel);
        ((DetailActivity) getActivity()).topFragment.detailBackground.setVisibility(View.GONE);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        // Removes the fragment tagged "sku". commitAllowingStateLoss does not throw when the
        // activity's state is already saved.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).remove(getActivity().getSupportFragmentManager().findFragmentByTag("sku")).commitAllowingStateLoss();
    }

    public OnSkuConfirmListener getConfirmListener() {
        return confirmListener;
    }
}
