package com.evredor.sdk.DataCenter.Store.Model;

import java.io.Serializable;

/**
 * Paging of a list reply: total items and total pages.
 */
public class BaseWebModel implements Serializable {

	private int totalNum;
	private int totalPage;

	public int getTotalNum() {
		return totalNum;
	}

	public int getTotalPage() {
		return totalPage;
	}
}
