package com.evredor.sdk.dataprovider.model;

/**
 * A cached server reply: the JSON text stored under its request key (key and position key are the
 * same column, value and JSON data the same text).
 */
public class CacheEntry {

	private String positionKey;
	private String jsonData;

	public String getPositionKey() {
		return positionKey;
	}

	public void setPositionKey(String positionKey) {
		this.positionKey = positionKey;
	}

	public String getJsonData() {
		return jsonData;
	}

	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

	public void setKey(String key) {
		this.positionKey = key;
	}

	public String getValue() {
		return jsonData;
	}

	public void setValue(String value) {
		this.jsonData = value;
	}
}
