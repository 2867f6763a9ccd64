/*
 * Relays each check-box toggle in a detail row to the owning holder's listener, with the row's
 * position; the new checked value itself is not passed on.
 */
package com.evredor.jxmall.combination.holder;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ComboDetailViewHolder owner;
	CheckChangeListener(ComboDetailViewHolder owner) {
		this.owner = owner;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (owner.listener != null) {
			owner.listener.onCheckChanged(buttonView, owner.getPosition());
		}
	}
	
}
