/*
 * Fields of a WeChat pay request, read-only: app id, partner id, prepay id, nonce, timestamp and
 * signature as text; this class builds and checks none of them.
 */
package com.evredor.sdk.DataCenter.Order.Model;

/**
 * WeChat pay request of an order.
 */
public class WeixinPayParams {

	private String appId;
	private String partnerId;
	private String prepayId;
	private String nonceStr;
	private String timeStamp;
	private String sign;

	public String getAppId() {
		return appId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getSign() {
		return sign;
	}
}
