/*
 * A deprecated detail screen that inflates the drag-style order detail layout. During onCreate it
 * copies the item uid and promotion item uid string extras from the launching intent into fields.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Intent;
import android.os.Bundle;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;

@Deprecated
public class NewDetailActivity extends BaseFragmentActivity {

    private String itemUid;
    private String promotionItemUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_drag);

        readIntentExtras();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // A missing extra leaves the matching field null, because getStringExtra returns null for
        // absent keys.
        if (intent != null) {
            itemUid = intent.getStringExtra("item_uid");
            promotionItemUid = intent.getStringExtra("promotion_item_uid");
        }
    }
}
