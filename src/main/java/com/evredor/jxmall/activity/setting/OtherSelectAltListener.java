/*
 * Click handler on ChangeGanderActivity that marks secretCheck as the chosen option, clears
 * maleCheck and femaleCheck, and sends code "3" to updateGender.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

import com.evredor.jxmall.R;

class OtherSelectAltListener
implements View.OnClickListener {
    final ChangeGanderActivity activity;

    OtherSelectAltListener(ChangeGanderActivity changeGanderActivity) {
        this.activity = changeGanderActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.maleCheck.setBackground(this.activity.getResources().getDrawable(R.mipmap.unselect));
        this.activity.femaleCheck.setBackground(this.activity.getResources().getDrawable(R.mipmap.unselect));
        this.activity.secretCheck.setBackground(this.activity.getResources().getDrawable(R.mipmap.selected));
        // This uses the same code and images as OtherSelectListener, so attaching either listener
        // gives the same result.
        this.activity.updateGender("3");
    }
}
