/*
 * Complaint screen whose onCreate only inflates activity_go_complaint; it has no fields, listeners
 * or data loading.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;

/**
 * 我要投诉
 */

public class GoComplaintActivity extends BaseFragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_complaint);
        
    }
}
