/*
 * Carries one page of a product's comments in list, together with counts of all, good, middle, bad
 * and picture comments. The counts are Strings, so callers parse them and must allow for null.
 */
package com.evredor.sdk.DataCenter.Item.CommentModel;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Item.Model.ProductAppraiseContent;

/**
 * One page of a product's comments with the counts per comment kind.
 */
public class CommentResponse extends MKBaseResponse {

	private ProductAppraiseContent[] list;
	private String allCount;
	private String goodCount;
	private String middleCount;
	private String badCount;
	private String picCount;

	public ProductAppraiseContent[] getList() {
		return list;
	}

	public String getAllCount() {
		return allCount;
	}

	public String getGoodCount() {
		return goodCount;
	}

	public String getMiddleCount() {
		return middleCount;
	}

	public String getBadCount() {
		return badCount;
	}

	public String getPicCount() {
		return picCount;
	}
}
