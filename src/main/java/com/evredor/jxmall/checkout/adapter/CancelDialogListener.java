/*
 * Handles the cancel button of the delete prompt by doing nothing, so pressing it only closes the
 * dialog.
 */
package com.evredor.jxmall.checkout.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final DeleteClickListener owner;

    CancelDialogListener(DeleteClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
