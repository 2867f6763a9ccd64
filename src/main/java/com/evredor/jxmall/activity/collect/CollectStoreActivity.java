/*
 * Shows the followed store screen by inflating activity_attention_store when it is created.
 */
package com.evredor.jxmall.activity.collect;

import android.os.Bundle;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;

public class CollectStoreActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews and initListeners, since any view lookup in them
        // needs the inflated views.
        setContentView(R.layout.activity_attention_store);
        initViews();
        initListeners();
    }

    private void initViews() {
    }

    private void initListeners() {
    }
}
