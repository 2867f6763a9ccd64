/*
 * Shows the modify-password layout and nothing else. It is marked deprecated and attaches no
 * listeners or server calls.
 */
package com.evredor.jxmall.activity.setting;

import android.os.Bundle;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;

@Deprecated
public class ModifyPasswordActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
	}
}
