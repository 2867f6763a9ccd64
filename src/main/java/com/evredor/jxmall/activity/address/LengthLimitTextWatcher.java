package com.evredor.jxmall.activity.address;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the street address within MAX_LENGTH characters by cutting off what is typed beyond it.
 */
class LengthLimitTextWatcher implements TextWatcher {
	static final int MAX_LENGTH = 60;

	private final ConsigneeEditActivity activity;

	LengthLimitTextWatcher(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > MAX_LENGTH) {
			s.delete(MAX_LENGTH, s.length());
		}
	}
}
