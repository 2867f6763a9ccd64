package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;

/**
 * Asks what the after-sales request for one order item is: a return or an exchange. The item and
 * its order ("orderModel", "orderMainModel") are handed on to the form chosen.
 */
public class AftersaleRefundActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_refund);
        findViewById(R.id.aftersale_back).setOnClickListener(this);
        findViewById(R.id.aftersale_return).setOnClickListener(this);
        findViewById(R.id.aftersale_exchange).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.aftersale_back) {
            finish();
            return;
        }
        Intent intent = new Intent(this, v.getId() == R.id.aftersale_return
                ? SalesReturnServiceEditActivity.class : ApplyForExchangeActivity.class);
        intent.putExtra("orderModel", getIntent().getSerializableExtra("orderModel"));
        intent.putExtra("orderMainModel", getIntent().getSerializableExtra("orderMainModel"));
        startActivity(intent);
        finish();
    }
}
