/*
 * Runs the shopping-cart screen: when the user is logged in it loads the cart through
 * ShopCarRequests, shows store and product rows in a two-column grid through ShopCarAdapter, and
 * keeps the checkout button, total price and cart badge in step with the ticked rows. The adapter
 * is built on dataList, so changes made here to row models appear after notifyDataSetChanged. Most
 * events go to small listener and callback objects that are built with a reference to this
 * fragment. Setup runs in onActivityCreated, where views must be found before listeners and the
 * quantity dialog are wired. Deletions, whether of a single item or of every ticked row, go
 * through deleteItems.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.order.OrderActivity;
import com.evredor.jxmall.checkout.adapter.ShopCarAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarModel;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarStoreModel;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.ShopCarRequests;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.View.TitleBar;
import com.evredor.sdk.util.BadgeUtils;
import com.evredor.sdk.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

// 购物车
@SuppressLint("ValidFragment")
public class CartFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = CartFragment.class.getName();
    PtrClassicFrameLayout ptrFrameLayout;
    RecyclerView recyclerView;
    TitleBar titleBar;
    Boolean isEditMode = false;
    CheckBox allCheckBox;
    TextView totalPriceText;
    /**
     * Backing list handed to ShopCarAdapter, holding store and product rows as plain objects, so
     * each loop here tests the type before casting.
     */
    LinkedList<Object> dataList = new LinkedList<>();
    ShopCarAdapter cartAdapter;

    private TextView addCartText;
    private TextView goToPayButton;
    private RelativeLayout nonCartLayout;
    private LinearLayout bottomLayout;
    private LinearLayout shareLayout;
    private TextView shipText;
    private TextView deleteText;
    private GridLayoutManager layoutManager;
    private ImageView addNumberButton, reduceNumberButton;
    Dialog numberDialog, deleteDialog;
    EditText numberEditText;
    ShopCarModel currentModel;
    int pendingPosition;
    TextWatcher textWatcher = new StockTextWatcher(this);

    boolean isBatchUpdating = false;
    boolean isChecking = false;
    boolean isRefreshing = false;
    boolean isSubmitting = false;

    /**
     * Holds the one model picked in showDeleteDialog until the confirm button (method_two) passes
     * it to deleteItems.
     */
    private List<ShopCarModel> selectedModels = null;

    /**
     * Both are rebuilt from scratch by updateTotals: checkedCount counts ticked product rows, and
     * totalCount sums the quantities of all product rows.
     */
    int checkedCount = 0;
    int totalCount = 0;

    boolean isAdding = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initListeners();
        initNumberDialog();

    }


    /**
     * Built only once because of the null check, so calling this again keeps the existing dialog
     * and its listeners. The plus and minus buttons, the text watcher and the confirm and cancel
     * buttons are all wired here.
     */
    private void initNumberDialog() {
        if (numberDialog == null) {
            numberDialog = new Dialog(getActivity(), R.style.Base_Theme_AppCompat_Dialog_Alert);
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cart_num, null);
            numberDialog.setContentView(customView);
            numberDialog.setCancelable(true);
            numberDialog.setCanceledOnTouchOutside(true);
            addNumberButton = (ImageView) customView.findViewById(R.id.tv_add);
            reduceNumberButton = (ImageView) customView.findViewById(R.id.tv_reduce);
            numberEditText = (EditText) customView.findViewById(R.id.tv_num);
            addNumberButton.setOnClickListener(new QuantityIncreaseListener(this));
            reduceNumberButton.setOnClickListener(new QuantityMinusListener(this));
            numberEditText.addTextChangedListener(textWatcher);
            TextView confirmText = (TextView) customView.findViewById(R.id.confirm);
            confirmText.setOnClickListener(new BuyNowClickListener(this));
            TextView cancelText = (TextView) customView.findViewById(R.id.cancel);
            cancelText.setOnClickListener(new DialogCancelListener(this));
            customView.setOnClickListener(new DialogDismissListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserApi.isLoggedIn()) {
            refreshCart();
        }
        checkedCount = 0;
        allCheckBox.setChecked(false);
    }

    private void initViews() {
        // Only the pull-to-refresh frame comes from this fragment's view; every other control is
        // found through the activity, so those ids must exist in the activity's view tree.
        ptrFrameLayout = (PtrClassicFrameLayout) getView().findViewById(R.id.ptr_frame_layout);
        goToPayButton = (TextView) getActivity().findViewById(R.id.tv_go_to_pay);
        totalPriceText = (TextView) getActivity().findViewById(R.id.tv_total_price);
        shipText = (TextView) getActivity().findViewById(R.id.tv_ship);
        shareLayout = (LinearLayout) getActivity().findViewById(R.id.ll_shar);
        deleteText = (TextView) getActivity().findViewById(R.id.tv_delete);
        allCheckBox = (CheckBox) getActivity().findViewById(R.id.all_chekbox);
        bottomLayout = (LinearLayout) getActivity().findViewById(R.id.shop_car_bottom);
        nonCartLayout = (RelativeLayout) getActivity().findViewById(R.id.non_cart_layout);
        addCartText = (TextView) getActivity().findViewById(R.id.add_cart);
        titleBar = (TitleBar) getActivity().findViewById(R.id.cart_title_bar);
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.recyclerView);

        // Two spans per row; CartSpanSizeLookup decides how many spans each item takes.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        CartSpanSizeLookup spanSizeLookup = new CartSpanSizeLookup(this);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        cartAdapter = new ShopCarAdapter(getActivity(), dataList);
        recyclerView.setAdapter(cartAdapter);
        recyclerView.setHasFixedSize(true);
        goToPayButton.setOnClickListener(this);
        deleteText.setOnClickListener(this);

        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Walks only the first getCartSize() positions and sets the tick on product rows and the
     * select-all flag on store rows. isBatchUpdating is raised before the rows change, and
     * ResetFlagRunnable is started on a new thread after the redraw is requested. updateTotals
     * then recounts from the new ticks.
     */
    void setAllItemsChecked(boolean checked) {
        isBatchUpdating = true;
        for (int i = 0; i < cartAdapter.getCartSize(); i++) {
            Object item = cartAdapter.getItemAt(i);
            if (item instanceof ShopCarModel) {
                ((ShopCarModel) item).setIsItemCheckBox(checked);
            } else if (item instanceof ShopCarStoreModel) {
                ((ShopCarStoreModel) item).setIsAllCheckBox(checked);
            }
        }
        cartAdapter.notifyDataSetChanged();

        new Thread(new ResetFlagRunnable(this))
                .start();

        updateTotals();
    }


    /**
     * Must run after initViews, since every target here, including cartAdapter, is created there.
     */
    private void initListeners() {
        ptrFrameLayout.setPtrHandler(new CartRefreshHandler(this));

        titleBar.setOnRightClickListener(new EditModeToggleListener(this));

        addCartText.setOnClickListener(new GoHomeClickListener(this));

        allCheckBox.setOnClickListener(new SelectAllClickListener(this));

        cartAdapter.setListener(new CartItemActionListener(this));
    }

    /**
     * Replaces selectedModels with a new one-element list each time, so only the latest model is
     * deleted on confirm. The confirm button's clicks go to this fragment's onClick under the
     * method_two id.
     */
    void showDeleteDialog(ShopCarModel model) {
        selectedModels = new ArrayList<>();
        selectedModels.clear();
        selectedModels.add(model);
        if (deleteDialog == null) {
            deleteDialog = new Dialog(getActivity(), R.style.dialog_loaing);
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose, null);
            TextView label = (TextView) customView.findViewById(R.id.pay_type_label);
            label.setText("确定要删除这个宝贝吗？");
            deleteDialog.setContentView(customView);
            deleteDialog.setCancelable(true);
            deleteDialog.setCanceledOnTouchOutside(true);
            Button cancelButton = (Button) deleteDialog.findViewById(R.id.method_one);
            Button confirmButton = (Button) deleteDialog.findViewById(R.id.method_two);
            cancelButton.setOnClickListener(new DismissClickListener(this));
            confirmButton.setOnClickListener(this);
        }

    }

    private class CancelDeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            deleteDialog.dismiss();
        }
    }

    private class ConfirmDeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            deleteDialog.dismiss();
            setAllItemsChecked(false);
        }
    }

    /**
     * isAdded() keeps the request from being sent while the fragment is detached from its
     * activity.
     */
    public void refreshCart() {
        if (isAdded()) {
            ShopCarRequests.getCart(new CartLoadCallback(this));
        }
    }

    /**
     * 根据推荐商品数量和购物车数量判断是否显示列表
     */
    public void updateEmptyState() {
        // Example: with no cart items but three showcase items, the list stays visible and only
        // the bottom bar is hidden. Both branches end the pull-to-refresh animation.
        if (cartAdapter.getCartSize() > 0
                || cartAdapter.getShowcaseCount() > 0) {

            nonCartLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ptrFrameLayout.refreshComplete();
            if (cartAdapter.getCartSize() <= 0) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }

        } else if (cartAdapter.getCartSize() <= 0
                && cartAdapter.getShowcaseCount() <= 0) {

            nonCartLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ptrFrameLayout.refreshComplete();
            bottomLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Flags each product row for edit mode and skips store rows; the redraw lets the adapter show
     * the edit state.
     */
    public void enterEditMode() {
        isEditMode = true;
        for (int i = 0; i < cartAdapter.getCartSize(); i++) {
            Object obj = cartAdapter.getItemAt(i);
            if (!(obj instanceof ShopCarStoreModel)) {
                if (obj instanceof ShopCarModel) {
                    ((ShopCarModel) obj).setIsItemEditMode(true);
                }
            }
        }
        cartAdapter.notifyDataSetChanged();
    }

    public void exitEditMode() {
        isEditMode = false;
        for (int i = 0; i < cartAdapter.getCartSize(); i++) {
            Object obj = cartAdapter.getItemAt(i);
            if (!(obj instanceof ShopCarStoreModel)) {
                if (obj instanceof ShopCarModel) {
                    ((ShopCarModel) obj).setIsItemEditMode(false);
                }
            }
        }
        cartAdapter.notifyDataSetChanged();
    }


    /**
     * Example: a ticked row with buyNum "2" and totalPrice "19.90" plus an unticked row with
     * buyNum "3" give totalCount 5, checkedCount 1, "去结算(1)" and "￥19.90". buyNum and totalPrice
     * must be numeric strings, or the parse throws NumberFormatException.
     */
    public void updateTotals() {
        double totalPrice = 0;
        checkedCount = 0;
        totalCount = 0;

        for (int i = 0; cartAdapter != null && i < cartAdapter.getCartSize(); i++) {
            Object item = cartAdapter.getItemAt(i);
            if (item instanceof ShopCarModel) {
                ShopCarModel model = (ShopCarModel) item;
                totalCount += Integer.parseInt(model.getBuyNum());
                if (model.isItemCheckBox()) {
                    totalPrice += Double.parseDouble(model.getTotalPrice());
                    checkedCount++;
                }
            }
        }
        BadgeUtils.setCartCount(getActivity(), totalCount);
        ((MainActivity) getActivity()).refreshCartBadge();
        goToPayButton.setText("去结算" + "(" + checkedCount + ")");
        // "#0.00" keeps at least one integer digit and exactly two decimals, so 0 shows as "0.00".
        DecimalFormat format = new DecimalFormat("#0.00");
        totalPriceText.setText("￥" + format.format(totalPrice));
    }

    public void onItemRemoved(int position) {
    }

    public void onItemChanged(int position) {
    }


    /**
     * 删除购物车商品
     */
    private void deleteItems(List<ShopCarModel> list) {
        // The same list goes to the request and to its callback.
        ShopCarRequests.removeCart(list, new CartRemoveCallback(this, list));
    }

    final void updateCartItem(final ShopCarModel model,
                        String storeUuid,
                        String productId, int newValue, final boolean retry, int position) {
        // isAdding is raised before the request is sent, and the quantity is sent as its decimal
        // string.
        isAdding = true;
        ShopCarRequests.changeCartNums(storeUuid, productId, String.valueOf(newValue), new CartUpdateCallback(this, retry, storeUuid, model));
    }


    /**
     * Each ticked product row adds "storeUuid_productId_attrIds" plus a comma, and the trailing
     * comma is cut off. Example: two ticked rows give "s1_p1_a1,s2_p2_a2"; no ticked rows give an
     * empty string.
     */
    private String getCheckedItemIds() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cartAdapter.getCartSize(); i++) {
            Object item = cartAdapter.getItemAt(i);
            if (item instanceof ShopCarModel) {
                ShopCarModel model = (ShopCarModel) item;
                if (model.isItemCheckBox()) {
                    sb.append(model.getStoreUuid() + "_" + model.getProductId() + "_" + model.getAttrIds());
                    sb.append(",");
                }
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    private void goToCheckout() {
        // Uses the count from the last updateTotals run, not a fresh scan of the rows.
        if (checkedCount == 0) {
            ToastUtils.show(getActivity(), "没有选中的商品");
        } else {
            Intent checkIntent = new Intent(getActivity(), OrderActivity.class);
            // OrderActivity receives the comma-joined ids under the "item_uid" key.
            checkIntent.putExtra("item_uid", getCheckedItemIds());
            startActivity(checkIntent);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_to_pay:
                goToCheckout();
                break;
            case R.id.method_two:
                // Unticks everything before the removal request is sent, so the totals and
                // checkout count are recomputed at once.
                deleteDialog.dismiss();
                setAllItemsChecked(false);
                deleteItems(selectedModels);
                break;
            // The bottom bar's delete removes every ticked row.
            case R.id.tv_delete:
                List<ShopCarModel> checkedModels = new ArrayList<>();
                // Scans all of dataList rather than just the first getCartSize() positions; an
                // empty list is still passed on if nothing is ticked.
                for (Object item : dataList) {
                    if (item instanceof ShopCarModel && ((ShopCarModel) item).isItemCheckBox()) {
                        checkedModels.add((ShopCarModel) item);
                    }
                }
                deleteItems(checkedModels);
                break;
        }
    }
}
