/*
 * Dismisses the photo popup when a touch is released above its button panel.
 */
package com.evredor.jxmall.view;

import android.view.MotionEvent;
import android.view.View;

import com.evredor.jxmall.R;

class OutsideTouchListener implements View.OnTouchListener {
    final ChoosePhotoPopup popup;

    OutsideTouchListener(ChoosePhotoPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both values are relative to the content view, so a release above the panel's top lands
        // on the backdrop. Returning true consumes every event.
        int height =  popup.contentView.findViewById(R.id.pop_layout).getTop();//获取pop控件的top
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popup.dismiss();
            }
        }
        return true;
    }
}
