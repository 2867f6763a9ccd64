/*
 * Forwards a click on one AttrValueAdapter row to the adapter's ValueClickListener, passing the
 * position set at bind time. The listener is read when the click happens.
 */
package com.evredor.jxmall.product.adapter;

import android.view.View;

class ValueItemClickListener implements View.OnClickListener {

    final AttrValueAdapter adapter;
    final int position;

    ValueItemClickListener(AttrValueAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(v, position);
	}

}
