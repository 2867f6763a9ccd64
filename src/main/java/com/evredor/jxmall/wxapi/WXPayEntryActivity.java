/*
 * Receives WeChat payment results and routes the user to the matching order screen. onCreate
 * builds an IWXAPI for APP_ID and hands it the launching intent, and onNewIntent hands it any
 * re-delivered intent, so the SDK calls back onResp with the outcome. onResp reads the order id,
 * amount and pay flag stored in PreferenceUtil under "order_uid", "sum_money" and "wxpay_flag". On
 * success it opens PaySuccessActivity with those values. Otherwise it logs, shows a failure toast
 * and opens the order list when the flag is "1"; in both cases the activity then finishes.
 */
package com.evredor.jxmall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evredor.jxmall.activity.order.MyOrderActivity;
import com.evredor.jxmall.activity.order.PaySuccessActivity;
import com.evredor.sdk.util.Logger;
import com.evredor.sdk.util.PreferenceUtil;
import com.evredor.sdk.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付处理
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	// 微信 APPID
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	/**
	 * Created in onCreate and reused by onNewIntent, which therefore relies on onCreate having run
	 * first on this instance.
	 */
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, APP_ID);
		// handleIntent parses the WeChat payload in the intent and calls back onReq or onResp on
		// this handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replaces the stored intent so later getIntent calls see the newest delivery rather than
		// the one that created the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Each stored value falls back to "0" when its key is absent.
		String order_uid = PreferenceUtil.getString("order_uid", "0");
		String sum_money = PreferenceUtil.getString("sum_money", "0");
		String wxpay_flag = PreferenceUtil.getString("wxpay_flag", "0");

		// An errCode of 0 is the WeChat SDK's success code; any other code takes the failure
		// branch.
		if (resp.errCode == 0 && wxpay_flag != null) {
			//支付成功
			ToastUtils.show(WXPayEntryActivity.this, "支付成功");

			// The stored values are renamed here: order_uid becomes "order_id", wxpay_flag becomes
			// "pay_now" and sum_money becomes "order_price".
			Intent intent = new Intent(this, PaySuccessActivity.class);
			intent.putExtra("order_id", order_uid);
			intent.putExtra("pay_now", wxpay_flag);
			intent.putExtra("order_price", sum_money);
			startActivity(intent);
		} else {
			//支付失败
			Logger.error("微信支付失败: " + resp.errCode + ": " + resp.errStr);
			ToastUtils.show(WXPayEntryActivity.this, "支付失败");

			//如果为立即支付，则跳转到订单页
			if ("1".equals(wxpay_flag)) {
				// Only the flag value "1" leads to the order list; any other value just shows the
				// toast before the activity finishes.
				navigateToOrderList();
			}
		}

		//跳转到原先页面
		finish();
	}

	private void navigateToOrderList() {
		Intent intent = new Intent(this, MyOrderActivity.class);
		// The order type is passed as the string "1", not as an int extra.
		intent.putExtra("order_type", String.valueOf(1));
		startActivity(intent);
	}
 }
