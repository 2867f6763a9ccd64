/*
 * Click handler for the male row in ChangeGanderActivity. It marks the male icon selected, clears
 * the other two and sends "1" as the new gender.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

import com.evredor.jxmall.R;

class GenderLineClickListener implements View.OnClickListener {

	GenderLineClickListener(ChangeGanderActivity a) {
		genderActivity = a;
	}

	final ChangeGanderActivity genderActivity;

	@Override
	public void onClick(View v) {
		genderActivity.maleCheck.setBackground(genderActivity.getResources()
				.getDrawable((R.mipmap.selected)));
		genderActivity.femaleCheck.setBackground(genderActivity.getResources()
				.getDrawable((R.mipmap.unselect)));
		genderActivity.secretCheck.setBackground(genderActivity.getResources()
				.getDrawable((R.mipmap.unselect)));
		// The server receives the code "1", not the label text that bindViews compares against.
		genderActivity.updateGender("1");
	}
}
