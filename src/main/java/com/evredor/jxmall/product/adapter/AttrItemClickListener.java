/*
 * Forwards a click on one AttrListAdapter row to the adapter's AttrClickListener, passing the
 * position set at bind time. The listener is read when the click happens.
 */
package com.evredor.jxmall.product.adapter;

import android.view.View;

class AttrItemClickListener implements View.OnClickListener {

    final AttrListAdapter adapter;
    final int position;

    AttrItemClickListener(AttrListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(v, position);
	}

}
