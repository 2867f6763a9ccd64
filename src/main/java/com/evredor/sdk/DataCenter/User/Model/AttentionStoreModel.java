/*
 * Read-only store card: name, logo address and its collect count, the count kept as text.
 */
package com.evredor.sdk.DataCenter.User.Model;

/**
 * A followed store.
 */
public class AttentionStoreModel {

	private String storeName;
	private String storeLogo;
	private String collectCount;

	public String getStoreName() {
		return storeName;
	}

	public String getStoreLogo() {
		return storeLogo;
	}

	public String getCollectCount() {
		return collectCount;
	}
}
