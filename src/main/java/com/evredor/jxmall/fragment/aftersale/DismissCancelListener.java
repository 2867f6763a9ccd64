/*
 * Closes the fragment's cancel dialog without sending any request; the fragment attaches it to
 * that dialog's first button.
 */
package com.evredor.jxmall.fragment.aftersale;

import android.view.View;

class DismissCancelListener implements View.OnClickListener {

    final RefundListFragment fragment;

    DismissCancelListener(RefundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cancelDialog.dismiss();
    }

}
