package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * Score, text and time of one product comment.
 */
public class ProductAppraiseModel implements Serializable {

	private String appScore;
	private String appContent;
	private String appTime;

	public String getAppScore() {
		return appScore;
	}

	public String getAppContent() {
		return appContent;
	}

	public String getAppTime() {
		return appTime;
	}
}
