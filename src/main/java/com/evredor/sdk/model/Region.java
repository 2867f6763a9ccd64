package com.evredor.sdk.model;

/**
 * A province, city or area with its code.
 */
public class Region {

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public Region(String code, String name) {
		this.code = code;
		this.name = name;
	}
}
