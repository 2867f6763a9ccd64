/*
 * Passes a click on a log row's first evidence image to ServiceLogAdapter's listener as
 * onFirstPictureClick with the bind-time position only; it is skipped without a listener.
 */
package com.evredor.jxmall.aftersales;

import android.view.View;

class FirstPictureClickListener implements View.OnClickListener {

    final ServiceLogAdapter adapter;
    final int position;

    FirstPictureClickListener(ServiceLogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onFirstPictureClick(position);
        }
    }
}
