/*
 * A deprecated screen that only inflates the matching-discount layout in onCreate. It extends the
 * plain platform Activity rather than the app's base activity.
 */
package com.evredor.jxmall.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evredor.jxmall.R;

@Deprecated
public class MatchingDiscountActivity extends Activity implements
        View.OnClickListener {

    private Context context;
    private TextView primaryText;
    private TextView secondaryText;
    private TextView tertiaryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_discount);
    }

    private void init() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
