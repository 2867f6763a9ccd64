package com.evredor.sdk.DataCenter.Complaint.Model;

import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderMainModel;

/**
 * One row of the complaint list: the complained order line, its order and its product.
 */
public class ComplaintsModel {

	private String uuid;
	private String state;
	private String stateShowName;
	private OrderDetailModel odm;
	private OrderMainModel omm;
	private ProductInteractiveModel pim;

	public String getUuid() {
		return uuid;
	}

	public String getState() {
		return state;
	}

	public String getStateShowName() {
		return stateShowName;
	}

	public OrderDetailModel getOdm() {
		return odm;
	}

	public OrderMainModel getOmm() {
		return omm;
	}

	public ProductInteractiveModel getPim() {
		return pim;
	}
}
