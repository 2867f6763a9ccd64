package com.evredor.sdk.DataCenter.AfterSales.Model;

/**
 * A logistics company offered for sending goods back.
 */
public class LogisticsCompanyModel {

	private String companyName;

	public String getCompanyName() {
		return companyName;
	}
}
