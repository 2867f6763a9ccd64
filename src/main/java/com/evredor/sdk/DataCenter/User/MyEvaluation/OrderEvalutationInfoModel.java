/*
 * Serializable bean pairing a product UUID string with an array of EvaluationSpecModel entries.
 * The getter returns the stored array itself, so edits through it change this model.
 */
package com.evredor.sdk.DataCenter.User.MyEvaluation;

import java.io.Serializable;

public class OrderEvalutationInfoModel implements Serializable {

	// 商品uuid
	private String productUuid;
	
	public String getProductUuid() {
		return productUuid;
	}

	public void setProductUuid(String productUuid) {
		this.productUuid = productUuid;
	}
	
	// 订单评价详细信息
	private EvaluationSpecModel[] specList;

	public EvaluationSpecModel[] getSpecList() {
		return specList;
	}

	public void setSpecList(EvaluationSpecModel[] specList) {
		this.specList = specList;
	}
	
}
