/*
 * Lets the user choose a payment method for one order and starts the payment. newInstance stores
 * the order uid and amount as arguments, and initViews reads them back and looks up the method
 * rows, check icons and price label through the host activity. Tapping a row records
 * selectedPayType and moves the selected icon; the pay button closes the panel and asks the server
 * for payment data, whose reply goes to PayDataCallback, while the package-visible start methods
 * hand data to PayLauncher. When waitingForResult is set, each resume queries the order detail
 * again to learn the payment outcome.
 */
package com.evredor.jxmall.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.order.MyOrderActivity;
import com.evredor.jxmall.activity.order.OrderDetailActivity;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Order.AlipayOrder;
import com.evredor.sdk.DataCenter.Order.OrderApi;
import com.evredor.sdk.DataCenter.Order.Model.WeixinPayParams;
import com.evredor.sdk.DataCenter.Order.WeixinPayOrder;
import com.evredor.sdk.util.PayLauncher;

public class PayTypeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Row identifiers; the pay button maps them to different request codes.
     */
    private static final int PAY_TYPE_ALIPAY = 10001;
    private static final int PAY_TYPE_HYT = 10003;
    private static final int PAY_TYPE_WEIXIN = 10002;
    private static final int PAY_TYPE_UNION = 3;
    private ImageView alipaySelect;
    private ImageView weixinSelect;
    private ImageView unionSelect;
    private ImageView hytSelect;
    private TextView priceText;
    /**
     * Not assigned in this class; dismissPanel picks the host background by its runtime type and
     * startWeixinPay passes it to PayLauncher.
     */
    public Activity activity;
    /**
     * Defaults to PAY_TYPE_ALIPAY, so pressing pay without tapping a row pays that way.
     */
    private int selectedPayType = PAY_TYPE_ALIPAY;

    String orderUid, sumMoney;
    /**
     * Passed to PayLauncher.runPayTask by startAlipayPay; not assigned in this class.
     */
    public Handler handler;

    /**
     * When true, onResume re-queries the order's payment status.
     */
    boolean waitingForResult;

    public static PayTypeFragment newInstance(String uid, String price) {
        PayTypeFragment fragment = new PayTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_uid", uid);
        bundle.putString("sum_money", price);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_type, null);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        bindListeners();
    }

    private void initViews() {
        // Requires the arguments set by newInstance; the keys must match those written there.
        orderUid = getArguments().getString("order_uid");
        sumMoney = getArguments().getString("sum_money");
        // Views are found through the activity, so these ids must be in its hierarchy, which
        // includes this fragment's view once attached.
        alipaySelect = (ImageView) getActivity().findViewById(R.id.alipay_select);
        weixinSelect = (ImageView) getActivity().findViewById(R.id.weixin_select);
        unionSelect = (ImageView) getActivity().findViewById(R.id.union_select);
        hytSelect = (ImageView) getActivity().findViewById(R.id.hyt_select);
        priceText = (TextView) getActivity().findViewById(R.id.pay_type_price);
        priceText.setText(sumMoney);
    }

    private void bindListeners() {
        getActivity().findViewById(R.id.alipay_layout).setOnClickListener(this);
        getActivity().findViewById(R.id.weixin_layout).setOnClickListener(this);
        getActivity().findViewById(R.id.union_pay_layout).setOnClickListener(this);
        getActivity().findViewById(R.id.go_to_pay).setOnClickListener(this);
        getActivity().findViewById(R.id.hyt_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each row sets one type and gives only its own icon the selected image.
            case R.id.alipay_layout:
                selectedPayType = PAY_TYPE_ALIPAY;
                alipaySelect.setImageResource(R.mipmap.selected);
                weixinSelect.setImageResource(R.mipmap.unselect);
                unionSelect.setImageResource(R.mipmap.unselect);
                hytSelect.setImageResource(R.mipmap.unselect);
                break;
            case R.id.weixin_layout:
                selectedPayType = PAY_TYPE_WEIXIN;
                alipaySelect.setImageResource(R.mipmap.unselect);
                weixinSelect.setImageResource(R.mipmap.selected);
                unionSelect.setImageResource(R.mipmap.unselect);
                hytSelect.setImageResource(R.mipmap.unselect);
                break;
            case R.id.hyt_layout:
                selectedPayType = PAY_TYPE_HYT;
                alipaySelect.setImageResource(R.mipmap.unselect);
                weixinSelect.setImageResource(R.mipmap.unselect);
                unionSelect.setImageResource(R.mipmap.unselect);
                hytSelect.setImageResource(R.mipmap.selected);
                break;
            case R.id.union_pay_layout:
                selectedPayType = PAY_TYPE_UNION;
                alipaySelect.setImageResource(R.mipmap.unselect);
                weixinSelect.setImageResource(R.mipmap.unselect);
                unionSelect.setImageResource(R.mipmap.selected);
                hytSelect.setImageResource(R.mipmap.unselect);
                break;
            case R.id.go_to_pay:
                dismissPanel();
                showLoading(false);

                // Each handled type sends its own code to generateAllinPayOrder: PAY_TYPE_ALIPAY
                // 22, PAY_TYPE_WEIXIN 30, PAY_TYPE_HYT 20.
                if (selectedPayType == PAY_TYPE_ALIPAY) {
                    createOrderPay(orderUid, 22);
                } else if (selectedPayType == PAY_TYPE_WEIXIN) {
                    createOrderPay(orderUid, 30);
                } else if (selectedPayType == PAY_TYPE_HYT) {
                    createOrderPay(orderUid, 20);
                }
                break;
            default:
                break;
        }
    }

    private void dismissPanel() {
        // Fades out the host's dimmed background; which view that is depends on the host type, and
        // the instanceof checks guard the casts.
        if (activity instanceof MyOrderActivity) {
            ((MyOrderActivity) getActivity()).blackBackground.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fast_fade_out);
            ((MyOrderActivity) getActivity()).blackBackground.startAnimation(animation);
        } else if (activity instanceof OrderDetailActivity) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fast_fade_out);
            ((OrderDetailActivity) getActivity()).backgroundLayout.startAnimation(animation);
            ((OrderDetailActivity) getActivity()).backgroundLayout.setVisibility(View.GONE);
        }

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.push_bottom_in,
                R.anim.push_bottom_out);
        fragmentTransaction.commit();
    }

    private void queryOrderStatus(String orderUid) {
        showLoading(false);
        // Passes null as the second argument; PayTypeQueryCallback handles the reply.
        OrderApi.getHuiytWapOrderInfo(orderUid, null, new PayTypeQueryCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waitingForResult) {
            showLoading(false);
            queryPayResult();
        }
    }

    private void queryPayResult() {
        // An empty orderUid sends no request.
        if (orderUid.length() > 0) {
            showLoading(false);
            OrderApi.getOrderDetail(orderUid, new PayStatusCallback(this));
        }
    }

    final void openMyOrders() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        // order_type is sent as the string "1", not an int.
        intent.putExtra("order_type", String.valueOf(1));
        startActivity(intent);
    }

    private void cancelOrder(String orderUid) {
        showLoading(false);
        // Requests signed order info for orderUid; SignOrderCallback receives it.
        OrderApi.getAlipaySignOrderInfo(orderUid, new SignOrderCallback(this));
    }

    /**
     * @param payInfo 支付宝支付的参数
     */
    void startAlipayPay(String payInfo) {
        // Runs the pay task in the host activity with payInfo and this fragment's handler.
        PayLauncher.runPayTask(getActivity(), payInfo, handler);
    }

    void startAlipay(AlipayOrder alipayOrder) {
        PayLauncher.startAlipay(getActivity(), alipayOrder);
    }

    private void requestPrepay(String orderNo) {
        showLoading(false);
        // Sends the order number with sumMoney; WechatSignOrderCallback gets the reply.
        OrderApi.getOpenWeixinSignOrderInfo(orderNo, sumMoney, new WechatSignOrderCallback(this));
    }

    // 启动微信，调起微信SDK
    void startWeixinPay(WeixinPayParams paramsResponse) {
        // Uses the activity field, not getActivity(), as the launch context.
        PayLauncher.launchWeixinPayParams(activity, paramsResponse, "YOUR_WECHAT_APP_ID");
    }

    void startWeixinOrder(WeixinPayOrder order) {
        PayLauncher.launchWeixinPayOrder(getActivity(), order, "YOUR_WECHAT_APP_ID");
    }

    private void createOrderPay(String orderUid, int payType) {
        showLoading(false);
        // payType also goes to PayDataCallback, so the reply is handled for the same method code.
        OrderApi.generateAllinPayOrder(orderUid, payType, new PayDataCallback(this, payType));
    }
}
