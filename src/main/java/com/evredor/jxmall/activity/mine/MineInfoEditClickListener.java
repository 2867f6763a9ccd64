/*
 * Starts the avatar change flow by asking the profile activity to open its image picker.
 */
package com.evredor.jxmall.activity.mine;

import android.view.View;

class MineInfoEditClickListener implements View.OnClickListener{
    final MineInfoActivity activity;

    MineInfoEditClickListener(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openImagePicker();
    }
}
