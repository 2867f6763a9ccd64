/*
 * Shows the activity_balance layout when created and does nothing else. The class is marked
 * deprecated.
 */
package com.evredor.jxmall.activity;

import android.os.Bundle;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;

/**
 * 我的余额
 *
 */
@Deprecated
public class BalanceActivity extends BaseFragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_balance);
	}
	
}
