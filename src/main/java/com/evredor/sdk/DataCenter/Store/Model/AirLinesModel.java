/*
 * Gathers the customer's id, mobile, token and session id with the login, shop and product ids and
 * addresses. Every field has a setter and none has a getter, so the values leave the object only
 * when it is serialized whole; fields never set stay null.
 */
package com.evredor.sdk.DataCenter.Store.Model;

import java.io.Serializable;

/**
 * Parameters handed as JSON to the partner web page opened from a product.
 */
public class AirLinesModel implements Serializable {

	private String custId;
	private String mobile;
	private String token;
	private String sessionId;
	private String loginUrl;
	private String shopId;
	private String shopUrl;
	private String prodId;
	private String prodDetailUrl;

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setLoginUrl(String loginUrl) {
		this.loginUrl = loginUrl;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setShopUrl(String shopUrl) {
		this.shopUrl = shopUrl;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public void setProdDetailUrl(String prodDetailUrl) {
		this.prodDetailUrl = prodDetailUrl;
	}
}
