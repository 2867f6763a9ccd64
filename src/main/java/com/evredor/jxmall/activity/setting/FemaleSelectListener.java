/*
 * Reacts to a click on a ChangeGanderActivity option: femaleCheck gets the selected image,
 * maleCheck and secretCheck get the unselected one, and code "2" goes to updateGender.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

import com.evredor.jxmall.R;

class FemaleSelectListener
implements View.OnClickListener {
    final ChangeGanderActivity activity;

    FemaleSelectListener(ChangeGanderActivity changeGanderActivity) {
        this.activity = changeGanderActivity;
    }

    @Override
    public void onClick(View view) {
        // Setting all three each time clears whichever check was marked before.
        this.activity.maleCheck.setBackground(this.activity.getResources().getDrawable(R.mipmap.unselect));
        this.activity.femaleCheck.setBackground(this.activity.getResources().getDrawable(R.mipmap.selected));
        this.activity.secretCheck.setBackground(this.activity.getResources().getDrawable(R.mipmap.unselect));
        this.activity.updateGender("2");
    }
}
