package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * A picture attached to a product comment.
 */
public class OrderShowPicModel implements Serializable {

	private String picUrl;

	public String getPicUrl() {
		return picUrl;
	}
}
