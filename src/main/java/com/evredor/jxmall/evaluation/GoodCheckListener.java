/*
 * Click handler for the "good" button of one EvaluateAdapter row. It checks that button and
 * unchecks the other two in the same holder, so only one rating is checked.
 */
package com.evredor.jxmall.evaluation;

import android.view.View;

class GoodCheckListener implements View.OnClickListener {

    final EvaluateAdapter adapter;
	final EvaluateAdapter.ViewHolder holder;

    GoodCheckListener(EvaluateAdapter adapter, EvaluateAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

    @Override
	public void onClick(View v) {
		holder.goodRadio.setChecked(true);
		holder.justSosoRadio.setChecked(false);
		holder.badRadio.setChecked(false);
	}

}
