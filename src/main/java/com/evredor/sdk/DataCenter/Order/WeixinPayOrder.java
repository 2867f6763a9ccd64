package com.evredor.sdk.DataCenter.Order;

/**
 * WeChat pay order parsed from the pay data; weixinstr holds the JSON of the pay request.
 */
public class WeixinPayOrder {

	private String weixinstr;

	public String getWeixinstr() {
		return weixinstr;
	}

	public WeixinstrObj weixinstrObj;

	/**
	 * WeChat pay request fields, named as in the weixinstr JSON.
	 */
	public static class WeixinstrObj {
		public String appid;
		public String partnerid;
		public String prepayid;
		public String noncestr;
		public String timestamp;
		public String sign;
	}
}
