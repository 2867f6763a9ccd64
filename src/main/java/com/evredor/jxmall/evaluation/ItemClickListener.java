/*
 * Forwards a click on an evaluation row's jump layout to the adapter's EvaluationListener with the
 * position set at bind time. Without a listener the click does nothing.
 */
package com.evredor.jxmall.evaluation;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final EvaluationAdapter adapter;
	final int position;

    ItemClickListener(EvaluationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.itemClickListener != null){
			adapter.itemClickListener.onItemClick(v, position);
		}
	}
}
