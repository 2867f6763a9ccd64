/*
 * Handler set on the edit screen's add layout; its onClick does nothing, so taps there are
 * absorbed.
 */
package com.evredor.jxmall.activity.address;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	private final ConsigneeEditActivity activity;

	EmptyClickListener(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
