/*
 * Routes each click and check event from the cart list adapter into the owning CartFragment. Check
 * and edit toggles update the row models, pass the change to cartFragment.cartAdapter, redraw with
 * notifyDataSetChanged, then resync the select-all box and call updateTotals. The quantity buttons
 * change the model's buyNum string in place before handing the new count to updateCartItem. The
 * number tap stores the position and model on the fragment for the quantity dialog to use. Name,
 * product and showcase taps open other activities by intent, and a store check raises isChecking
 * until a ResetFlagTask lowers it.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.jxmall.checkout.adapter.ShopCarAdapter;
import com.evredor.jxmall.utils.ActionRouter;
import com.evredor.sdk.DataCenter.ItemWindowInfo;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarModel;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarStoreModel;
import com.evredor.sdk.util.ToastUtils;

/**
 * 功   能：「购物车商品列表」点击事件
 */
class CartItemActionListener implements ShopCarAdapter.ShopCarActionListener {

    /**
     * Owning fragment: every handler reads and writes its adapter, views, dialogs and flags
     * directly.
     */
    final CartFragment cartFragment;

    CartItemActionListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    /**
     * 切换店铺编辑模式
     */
    @Override
    public void onStoreEditClick(View v, ShopCarStoreModel model) {
        // A null model skips the toggle but still redraws and recomputes totals.
        if (model != null) {
            // Flips the store's edit flag and passes the same new value to the adapter, keyed by
            // the store's UUID.
            if (model.isAllEditMode()) {
                model.setIsAllEditMode(false);
                cartFragment.cartAdapter.setStoreEditMode(model.getStoreUuid(), false);
            }
            else {
                model.setIsAllEditMode(true);
                cartFragment.cartAdapter.setStoreEditMode(model.getStoreUuid(), true);
            }
        }
        cartFragment.cartAdapter.notifyDataSetChanged();
        cartFragment.updateTotals();
    }

    /**
     * 店铺整体勾选状态改变
     */
    @Override
    public void onStoreCheck(View v, ShopCarStoreModel model, boolean isCheck) {
        // Store checks are ignored during a batch update or while recyclerView.getScrollState() returns
        // non-zero.
        int i = cartFragment.recyclerView.getScrollState();
        if (cartFragment.isBatchUpdating || i != 0) {
            return;
        }

        // isChecking stays true until ResetFlagTask clears it about one second later on its own
        // thread.
        cartFragment.isChecking = true;
        model.setIsAllCheckBox(isCheck);
        cartFragment.cartAdapter.setStoreItemsChecked(model.getStoreUuid(), isCheck);
        cartFragment.cartAdapter.notifyDataSetChanged();

        // 延迟重置标记
        new Thread(new ResetFlagTask(this)).start();
        // Recomputed after the store's items change, so the select-all box matches the adapter.
        cartFragment.allCheckBox.setChecked(cartFragment.cartAdapter.areAllStoresChecked());
        cartFragment.updateTotals();
    }

    @Override
    public void onStoreNameClick(View v, ShopCarStoreModel model) {
        Intent intent = new Intent(cartFragment.getActivity(), StoreHomeActivity.class);
        // The extra "store_id" carries the store's UUID.
        intent.putExtra("store_id", model.getStoreUuid());
        cartFragment.startActivity(intent);
    }

    @Override
    public void onProductCheck(View v, ShopCarModel model, boolean isCheck) {
        // A null model skips the check change, but totals are still recomputed.
        if (model != null) {
            model.setIsItemCheckBox(isCheck);

            cartFragment.cartAdapter.updateStoreAllChecked(model.getStoreUuid());   // 通知对应店铺更新勾选状态
            cartFragment.cartAdapter.notifyDataSetChanged();
            cartFragment.allCheckBox.setChecked(cartFragment.cartAdapter.areAllStoresChecked());
        }
        cartFragment.updateTotals();
    }

    @Override
    public void onProductClick(View v, ShopCarModel model) {
        // While the row is in edit mode, a tap does not navigate.
        if (!model.isItemEditMode()) {
            Intent intent = new Intent(cartFragment.getActivity(), DetailActivity.class);
            intent.putExtra("item_uid", model.getProductId());
            cartFragment.startActivity(intent);
        }
    }

    @Override
    public void onProductDetailClick(View v, ShopCarModel model) {
        ToastUtils.show( cartFragment.getActivity(), "onSkuClickListener " + model);
    }

    @Override
    public void onDeleteClick(View v, ShopCarModel model) {
        // The model is passed to showDeleteDialog before the dialog is shown.
        cartFragment.showDeleteDialog(model);
        cartFragment.deleteDialog.show();
    }

    /**
     * 商品数量加号被点击
     */
    @Override
    public void onAddClick(View v, ShopCarModel model, int position) {
        // While isAdding is set, a click only shows a toast, with no count change or redraw.
        if (cartFragment.isAdding) {
            ToastUtils.show(cartFragment.getActivity(), "你操作太快了!");
        } else {
            if (model != null) {
                // The cap is a limit check. With stock "3", a count of "3" or more stops here, while
                // "2" becomes "3".
                if (Integer.parseInt(model.getBuyNum()) >= Integer.parseInt(model.getStock())) {   // 购买数量是否已达到库存
                    ToastUtils.show(cartFragment.getActivity(), "库存不足,不能再加了");
                } else {
                    // The model is changed in place before updateCartItem receives the new count
                    // as an int, with false and the row position.
                    model.setBuyNum("" + (Integer.parseInt(model.getBuyNum()) + 1));
                    cartFragment.updateCartItem(model, model.getProductId(), model.getAttrIds(),
                            Integer.parseInt(model.getBuyNum()), false, position);
                }
            }
            // The redraw runs even when the model is null or the stock cap stopped the increase.
            cartFragment.cartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReduceClick(View v, ShopCarModel model, int position) {
        if (cartFragment.isAdding) {
            ToastUtils.show(cartFragment.getActivity(), "你操作太快了!");
        } else {
            // The floor is 1: "2" becomes "1", while "1" only shows a toast. Unlike onAddClick,
            // the model is not null-checked here, and buyNum must be a decimal integer string.
            if (Integer.parseInt(model.getBuyNum()) > 1) {
                model.setBuyNum("" + (Integer.parseInt(model.getBuyNum()) - 1));
                cartFragment.updateCartItem(model, model.getProductId(), model.getAttrIds(),
                        Integer.parseInt(model.getBuyNum()), false, position);
            } else {
                ToastUtils.show(cartFragment.getActivity(), "不能再减了");
            }
            cartFragment.cartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCouponClick(View v, ShopCarStoreModel model) {
        FragmentActivity activity = cartFragment.getActivity();
        // Does nothing unless the host activity is MainActivity and the model is non-null.
        if (activity instanceof MainActivity) {
            if (model != null) {
                ((MainActivity) activity).showCouponDialog(model);
            }
        }
    }

    @Override
    public void onShowcaseClick(View v, ItemWindowInfo windswindow) {
        if (windswindow != null) {
            // A non-empty action type goes through ActionRouter; otherwise the detail page opens
            // with the showcase's UUID as "item_uid".
            if (!TextUtils.isEmpty(windswindow.getActionType())) {
                ActionRouter.openAction(cartFragment.getActivity(), windswindow.getActionType());
            } else {
                Intent intent = new Intent(cartFragment.getActivity(), DetailActivity.class);
                intent.putExtra("item_uid", windswindow.getUuid());
                cartFragment.startActivity(intent);
            }
        }
    }

    /**
     * 点击数量 - 弹出数量修改对话框
     */
    @Override
    public void onNumClick(View v, ShopCarModel model, int position) {
        // These are saved for the number dialog; QuantityIncreaseListener later reads
        // currentModel's stock.
        cartFragment.pendingPosition = position;
        cartFragment.currentModel = model;
        cartFragment.numberEditText.setText(cartFragment.currentModel.getBuyNum());
        // Moves the cursor to the end of the text, e.g. "12" puts it at index 2.
        Selection.setSelection(cartFragment.numberEditText.getEditableText(),
                cartFragment.numberEditText.getText().toString().length());
        cartFragment.numberDialog.show();
        // The keyboard is forced visible after the dialog is shown.
        cartFragment.numberDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
