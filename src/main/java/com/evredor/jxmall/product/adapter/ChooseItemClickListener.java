/*
 * Forwards a tap on a choice row to the owning adapter's item listener, along with the row
 * position captured at bind time.
 */
package com.evredor.jxmall.product.adapter;

import android.view.View;

class ChooseItemClickListener implements View.OnClickListener {
	final ChooseOptionAdapter owner;
	final int position;
	
	ChooseItemClickListener(ChooseOptionAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.listener.onItemClick(v, position);
	}
	
}
