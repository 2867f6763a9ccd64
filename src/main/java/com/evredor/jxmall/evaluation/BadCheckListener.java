/*
 * Click handler for the "bad" button of one EvaluateAdapter row. It checks that button and
 * unchecks the other two in the same holder, so only one rating is checked.
 */
package com.evredor.jxmall.evaluation;

import android.view.View;

class BadCheckListener implements View.OnClickListener {

    final EvaluateAdapter adapter;
    final EvaluateAdapter.ViewHolder holder;

	BadCheckListener(EvaluateAdapter adapter, EvaluateAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.goodRadio.setChecked(false);
		holder.justSosoRadio.setChecked(false);
		holder.badRadio.setChecked(true);
	}

}
