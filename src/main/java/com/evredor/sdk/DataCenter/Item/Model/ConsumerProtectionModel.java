package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * A consumer protection promise shown on the product page.
 */
public class ConsumerProtectionModel implements Serializable {

	private String name;

	public String getName() {
		return name;
	}
}
