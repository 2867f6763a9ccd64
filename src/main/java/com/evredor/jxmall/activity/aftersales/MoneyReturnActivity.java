/*
 * Deprecated screen whose onCreate only inflates activity_money_return; it has no fields,
 * listeners or data loading.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;

/**
 * 退款申请
 */
@Deprecated
public class MoneyReturnActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_return);
    }
}
