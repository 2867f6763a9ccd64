package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * One value of a product's stock specification.
 */
public class SpecJsonModel implements Serializable {

	private String valueUuid;
	private String value;

	public String getValueUuid() {
		return valueUuid;
	}

	public String getValue() {
		return value;
	}
}
