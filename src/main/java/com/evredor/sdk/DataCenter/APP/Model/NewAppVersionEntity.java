/*
 * Holds the newest published version's code, name, notes, size, download address and forced-update
 * flag. There are only getters, so each field keeps the value the instance was built with, which
 * is null, or 0 for versionCode, when absent.
 */
package com.evredor.sdk.DataCenter.APP.Model;

import java.io.Serializable;

/**
 * Newest app version published on the server, handed to the upgrade dialog.
 */
public class NewAppVersionEntity implements Serializable {

	private int versionCode;
	private String versionNum;
	private String versionDesc;
	private String appSize;
	private String downloadUrl;
	private String isCompulsionPush;

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionNum() {
		return versionNum;
	}

	public String getVersionDesc() {
		return versionDesc;
	}

	public String getAppSize() {
		return appSize;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getIsCompulsionPush() {
		return isCompulsionPush;
	}
}
