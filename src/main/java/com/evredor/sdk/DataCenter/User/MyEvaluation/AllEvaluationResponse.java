/*
 * Holds one evaluation-list response: the fields inherited from MKBaseResponse, a BaseWebModel in
 * wm, and an array of EvaluationListModel entries, each with a plain getter and setter.
 */
package com.evredor.sdk.DataCenter.User.MyEvaluation;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Store.Model.BaseWebModel;

public class AllEvaluationResponse extends MKBaseResponse {

	private BaseWebModel wm;
	
	private EvaluationListModel[] list;

	public BaseWebModel getWm() {
		return wm;
	}

	public void setWm(BaseWebModel wm) {
		this.wm = wm;
	}

	public EvaluationListModel[] getList() {
		return list;
	}

	public void setList(EvaluationListModel[] list) {
		this.list = list;
	}
	
}
