/*
 * Makes secretCheck the only check shown as selected on ChangeGanderActivity, then passes code "3"
 * to updateGender.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

import com.evredor.jxmall.R;

class OtherSelectListener
implements View.OnClickListener {
    final ChangeGanderActivity activity;

    OtherSelectListener(ChangeGanderActivity changeGanderActivity) {
        this.activity = changeGanderActivity;
    }

    @Override
    public void onClick(View view) {
        // All three images are replaced on every click; the gender code is handed over only after
        // the screen is updated.
        this.activity.maleCheck.setBackground(this.activity.getResources().getDrawable(R.mipmap.unselect));
        this.activity.femaleCheck.setBackground(this.activity.getResources().getDrawable(R.mipmap.unselect));
        this.activity.secretCheck.setBackground(this.activity.getResources().getDrawable(R.mipmap.selected));
        this.activity.updateGender("3");
    }
}
