/*
 * Passes a click on a log row's second evidence image to ServiceLogAdapter's listener as
 * onSecondPictureClick with the bind-time position only; it is skipped without a listener.
 */
package com.evredor.jxmall.aftersales;

import android.view.View;

class SecondPictureClickListener implements View.OnClickListener {

    final ServiceLogAdapter adapter;
    final int position;

    SecondPictureClickListener(ServiceLogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onSecondPictureClick(position);
        }
    }
}
