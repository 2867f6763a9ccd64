package com.evredor.sdk.DataCenter.Order;

/**
 * Alipay order parsed from the pay data: the signed order string.
 */
public class AlipayOrder {

	private String payinfo;

	public String getPayinfo() {
		return payinfo;
	}
}
