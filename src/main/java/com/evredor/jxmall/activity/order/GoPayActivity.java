/*
 * Shows the amount due for one order and starts payment through whichever channel row the user
 * taps. onCreate reads the order id and total from the intent. Each row's listener receives this
 * activity and calls back into package methods such as requestPaymentInfo or the launch methods,
 * which fetch signed data through OrderApi and hand it to PayLauncher. Results return three ways:
 * GoPayResultHandler for runPayTask, onActivityResult for request code 1356, and onResume, which
 * fetches the order again when payPending is set. The back key opens the unpaid tab of
 * MyOrderActivity.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Order.AlipayOrder;
import com.evredor.sdk.DataCenter.Order.OrderApi;
import com.evredor.sdk.DataCenter.Order.WeixinPayOrder;
import com.evredor.sdk.DataCenter.Order.Model.WeixinPayParams;
import com.evredor.sdk.View.TitleBar;
import com.evredor.sdk.util.Logger;
import com.evredor.sdk.util.PayLauncher;
import com.evredor.sdk.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GoPayActivity extends BaseFragmentActivity{
    /**
     * Intent extra keys; initData reads ORDER_ID and TOTAL.
     */
    public static final String ORDER_ID = "orderId";
    public static final String TOTAL = "total";
    public static final String PAY_INFO = "pay_info";

    private static final int PAY_CHANNEL_ALIPAY = 1;
    private static final int PAY_CHANNEL_WEIXIN = 2;
    private static final int PAY_CHANNEL_UNION = 3;
    private TitleBar titleBar;
    private RelativeLayout alipayLayout;
    private RelativeLayout weixinLayout;
    private RelativeLayout unionPayLayout;
    private RelativeLayout hytLayout;
    private TextView totalText;

    /**
     * The handler given to PayLauncher.runPayTask in startUnionPay; it holds this activity.
     */
    private Handler handler = new GoPayResultHandler(this);

    String orderId;
    String total;
    /**
     * Package-visible and never set inside this class; when it is true on resume, the order detail
     * is requested again.
     */
    boolean payPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_pay);
        // initViews has to run first because the listener and data steps use the views it looks
        // up.
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (payPending) {
            showLoading(false);
            queryOrder();
        }
    }

    private void queryOrder() {
        // orderId must be non-null here; an empty id skips the request.
        if (orderId.length() > 0) {
            showLoading(false);
            OrderApi.getOrderDetail(orderId, new GoPayOrderDetailCallback(this));
        }
    }

    private void initData() {
        if (getIntent() != null) {
            total = getIntent().getStringExtra(TOTAL);
            // A missing total extra displays as "￥null", since string concatenation renders null
            // as that text.
            totalText.setText("￥" + total);
            orderId = getIntent().getStringExtra(ORDER_ID);
        }
    }

    private void initListeners() {
        alipayLayout.setOnClickListener(new GoPayAlipayClick(this));
        weixinLayout.setOnClickListener(new GoPayWeixinClick(this));
        unionPayLayout.setOnClickListener(new GoPayNoOpClick(this));
        hytLayout.setOnClickListener(new GoPayAllinpayClick(this));
        titleBar.setOnLeftClickListener(new GoPayBackListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Opens the orders screen and still passes the event to the superclass, so the default
        // back handling runs as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToOrders();
        }
        return super.onKeyDown(keyCode, event);
    }

    final void returnToOrders() {
        // Sends ORDER_STATUS_UNPAID as the string "1", which MyOrderActivity's handleIntentTab
        // maps to tab position 1, the unpaid tab.
        Intent intent = new Intent(GoPayActivity.this, MyOrderActivity.class);
        intent.putExtra("order_type", String.valueOf(MyOrderActivity.ORDER_STATUS_UNPAID));
        startActivity(intent);
    }

    private void initViews() {
        alipayLayout = (RelativeLayout) findViewById(R.id.alipay_layout);
        weixinLayout = (RelativeLayout) findViewById(R.id.weixin_layout);
        unionPayLayout = (RelativeLayout) findViewById(R.id.union_pay_layout);
        totalText = (TextView) findViewById(R.id.cart_order_text_count);
        hytLayout = (RelativeLayout) findViewById(R.id.hyt_layout);
        titleBar = (TitleBar) findViewById(R.id.pay_title_bar);
    }

    private void requestAlipayOrder(String orderNo) {
        showLoading(false);
        OrderApi.getHuiytWapOrderInfo(orderNo, total, new GoPayOrderSuccessNoOpCallback(this));
    }

    void requestPaymentInfo(String orderNo, int payType) {
        showLoading(false);
        // The callback receives the pay type along with this activity.
        OrderApi.generateAllinPayOrder(orderNo, payType, new GoPayPayDataCallback(this, payType));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1356 with result data is handled here; every other result goes
        // straight to the superclass.
        if (1356 == requestCode && data != null) {
            String payRes = null;
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;
            try {
                // The "result" extra holds a JSON string whose fields are read in order. A
                // JSONException leaves the fields after the failing one null, and the success
                // branch then depends only on whether payRes was read.
                JSONObject jsonObject = new JSONObject(data.getExtras().getString("result"));
                payRes = jsonObject.getString("allinpay_pay_res");
                payAmount = jsonObject.getString("payAmount");
                payTime = jsonObject.getString("payTime");
                payOrderId = jsonObject.getString("payOrderId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only the exact text "allinpay_pay_success" counts as paid; a missing or different
            // value shows the failure toast and returns to the unpaid orders. The success screen
            // gets this activity's own orderId and total, not the values parsed from the result.
            if (payRes != null && payRes.equals("allinpay_pay_success")) {
                ToastUtils.show(GoPayActivity.this, "支付成功");
                Intent intent = new Intent(GoPayActivity.this, PaySuccessActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("pay_now", "1");
                intent.putExtra("order_price", total);
                startActivity(intent);
            } else {
                ToastUtils.show(GoPayActivity.this, "支付失败");
                returnToOrders();
            }
            Logger.debugWithTag("payResult", "payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: " + payTime + "  payOrderId: " + payOrderId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestPayment(String orderNo) {
        showLoading(false);
        OrderApi.getAlipaySignOrderInfo(orderNo, new GoPayOrderSuccessCallback(this));
    }

    final void startUnionPay(String payInfo) {
        PayLauncher.runPayTask(GoPayActivity.this, payInfo, handler);
    }

    void launchAlipay(AlipayOrder payOrder) {
        PayLauncher.startAlipay(GoPayActivity.this, payOrder);
    }

    private void requestHytPayment(String orderNo) {
        showLoading(false);
        OrderApi.getOpenWeixinSignOrderInfo(orderNo, total, new GoPayWechatOrderCallback(this));
    }

    void launchWeixinPay(WeixinPayParams params){
        PayLauncher.launchWeixinPayParams(GoPayActivity.this, params, "YOUR_WECHAT_APP_ID");
    }

    void launchWeixinOrder(WeixinPayOrder weixinPayOrder) {
        PayLauncher.launchWeixinPayOrder(GoPayActivity.this, weixinPayOrder, "YOUR_WECHAT_APP_ID");
    }

}
