/*
 * Shows the goods list screen by inflating its layout on the shared base activity, with no logic
 * of its own.
 */
package com.evredor.jxmall.activity.goods;

import android.os.Bundle;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;

public class GoodsListActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
    }
}
