/*
 * Closes the fragment's revoke dialog without sending any request; the fragment attaches it to
 * that dialog's first button.
 */
package com.evredor.jxmall.fragment.aftersale;

import android.view.View;

class DismissRevokeListener implements View.OnClickListener {

    final RefundListFragment fragment;

    DismissRevokeListener(RefundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.revokeDialog.dismiss();
    }

}
