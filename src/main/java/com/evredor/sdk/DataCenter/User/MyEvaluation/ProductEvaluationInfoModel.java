/*
 * Serializable bean for the product side of one evaluation: time, score, content and product name,
 * all held as strings with plain accessors.
 */
package com.evredor.sdk.DataCenter.User.MyEvaluation;

import java.io.Serializable;

public class ProductEvaluationInfoModel implements Serializable {

	// 评价时间
	private String appTime;
	
	public String getAppTime() {
		return appTime;
	}

	public void setAppTime(String appTime) {
		this.appTime = appTime;
	}

	// 评价分数
	private String appScore;
	
	/**
	 * The score is a string, so numeric use needs parsing, and the caller must handle a null or
	 * non-numeric value.
	 */
	public String getAppScore() {
		return appScore;
	}

	public void setAppScore(String appScore) {
		this.appScore = appScore;
	}

	// 评价内容
	private String appContent;
	
	public String getAppContent() {
		return appContent;
	}

	public void setAppContent(String appContent) {
		this.appContent = appContent;
	}

	// 商品名称
	private String productName;
	
	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
		
}
