/*
 * Starts a product search from a history chip. The chip's text is read when it is clicked, not
 * when the listener is built. That text is passed as search_key to ProductListActivity.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class HistoryItemClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final TextView textView;

    HistoryItemClickListener(SearchActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ProductListActivity.class);
        intent.putExtra("search_key", textView.getText().toString());

        activity.startActivity(intent);
    }
}
