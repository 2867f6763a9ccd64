package com.evredor.sdk.DataCenter.Order.Model;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeModel;

/**
 * Reply with an order to check out: the store parts, the chosen address and the totals.
 */
public class CommitOrderModelResponse extends MKBaseResponse {

	private CartManagerModel[] cartManagerList;
	private ConsigneeModel choosedAddress;
	private String productTotalMoney;
	private String orderTotalMoney;
	private String totalAffix;

	public CartManagerModel[] getCartManagerList() {
		return cartManagerList;
	}

	public ConsigneeModel getChoosedAddress() {
		return choosedAddress;
	}

	public String getProductTotalMoney() {
		return productTotalMoney;
	}

	public String getOrderTotalMoney() {
		return orderTotalMoney;
	}

	public String getTotalAffix() {
		return totalAffix;
	}
}
