package com.evredor.sdk.DataCenter.User.MyEvaluation;

import java.io.Serializable;

/**
 * A picture of a comment or an after-sale record.
 */
public class EvaluationPictureModel implements Serializable {

	private String picUrl;

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
