/*
 * On the delete prompt's confirm button, asks the adapter's action callback to delete the product
 * at the positions held by the DeleteClickListener that opened the dialog.
 */
package com.evredor.jxmall.checkout.adapter;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final DeleteClickListener owner;

    ConfirmDialogListener(DeleteClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.adapter.productActionListener.onProductDelete(owner.groupPosition, owner.childPosition);
    }
}
