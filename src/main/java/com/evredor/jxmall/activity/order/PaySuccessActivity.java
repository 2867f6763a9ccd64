/*
 * Shows the paid amount after a payment, with links to the order and to evaluation. It reads the
 * order id, the price and a pay-now flag from the intent before finding views, because the amount
 * is written while the views are looked up. The back key uses the pay-now flag to choose between
 * the order list and this order's detail.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.View.TitleBar;
import com.evredor.sdk.util.PreferenceUtil;

public class PaySuccessActivity extends BaseFragmentActivity {

    /**
     * Intent extra keys read in readIntentExtras; PayResultHandler sets all three.
     */
    public static final String PAY_NOW_EXTRA = "pay_now";
    public static final String ORDER_ID_EXTRA = "order_id";
    public static final String ORDER_PRICE_EXTRA = "order_price";

    String payNow;
    String orderId;
    private String orderPrice;
    private TextView orderNoView, evaluationView, payMoneyView, orderDetailView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        readIntentExtras();
        findViews();
        bindClickListeners();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            orderPrice = getIntent().getStringExtra(ORDER_PRICE_EXTRA);
            orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);
            // An id of "0" is replaced by the order uid saved in preferences, which also falls
            // back to "0" when nothing is stored.
            if("0".equals(orderId)) {orderId = PreferenceUtil.getString("order_uid","0");}
            payNow = getIntent().getStringExtra(PAY_NOW_EXTRA);
        }
    }

    private void findViews() {
        orderNoView = (TextView) findViewById(R.id.pay_success_order);
        evaluationView = (TextView) findViewById(R.id.pay_success_evaluation);
        payMoneyView = (TextView) findViewById(R.id.pay_money);
        // The amount is set here, so readIntentExtras must run first; a missing price extra leaves
        // the text empty.
        payMoneyView.setText(orderPrice);
        orderDetailView = (TextView) findViewById(R.id.look_order_detail);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setOnLeftClickListener(new PaySuccessBackListener(PaySuccessActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A pay-now value of "1" opens the order list and consumes the key, so this screen is
            // not closed. Any other value, including null, opens this order's detail and then lets
            // the default back handling run.
            if("1".equals(payNow)){
                Intent intent = new Intent(PaySuccessActivity.this, MyOrderActivity.class);
                intent.putExtra("order_type", 2 + "");
                startActivity(intent);
                return true;
            }else{
                Intent intent = new Intent(PaySuccessActivity.this, OrderDetailActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("fragmentTag", 2);
                startActivity(intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void bindClickListeners() {
        orderNoView.setOnClickListener(new PaySuccessViewOrderClick(PaySuccessActivity.this));
        evaluationView.setOnClickListener(new PaySuccessEvaluateClick(PaySuccessActivity.this));
        orderDetailView.setOnClickListener(new PaySuccessOrderDetailClick(PaySuccessActivity.this));
    }
}
