/*
 * Shows a confirmation dialog when a product row's delete button is tapped. Its cancel button does
 * nothing, and its confirm button forwards the delete through ConfirmDialogListener, which reads
 * this object's adapter and positions.
 */
package com.evredor.jxmall.checkout.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class DeleteClickListener implements View.OnClickListener{

    final ShopCartAdapter adapter;
    final int groupPosition;
    final int childPosition;

    DeleteClickListener(ShopCartAdapter shoppingCartAdapter, int groupPosition, int childPosition){
        adapter = shoppingCartAdapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }
    @Override
    public void onClick(View v) {
        // A new dialog is built on each tap from the adapter's context, which must be an Activity
        // context for show to succeed.
        AlertDialog dialog = new AlertDialog.Builder(adapter.context).create();
        dialog.setTitle("操作提示");
        dialog.setMessage("您确定要将这些商品从购物车中移除吗？");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",new CancelDialogListener(this));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new ConfirmDialogListener(this));
        dialog.show();
    }
}
