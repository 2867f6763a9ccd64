/*
 * Click handler for the "neutral" button of one EvaluateAdapter row. It checks that button and
 * unchecks the other two in the same holder, so only one rating is checked.
 */
package com.evredor.jxmall.evaluation;

import android.view.View;

class NeutralCheckListener implements View.OnClickListener {

    final EvaluateAdapter adapter;
    final EvaluateAdapter.ViewHolder holder;

	NeutralCheckListener(EvaluateAdapter adapter, EvaluateAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.goodRadio.setChecked(false);
		holder.justSosoRadio.setChecked(true);
		holder.badRadio.setChecked(false);
	}

}
