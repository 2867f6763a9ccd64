/*
 * Screen that only inflates the activity_logistics layout, with no data or listeners of its own.
 */
package com.evredor.jxmall.activity.express;

import android.os.Bundle;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;

public class LogisticsActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
    }
}
