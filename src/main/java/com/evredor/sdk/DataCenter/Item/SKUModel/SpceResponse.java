/*
 * Wraps a single SpceModel for the selected specification on top of the MKBaseResponse fields,
 * with one getter and one setter.
 */
package com.evredor.sdk.DataCenter.Item.SKUModel;

import com.evredor.sdk.Business.MKBaseResponse;

public class SpceResponse extends MKBaseResponse {

	private SpceModel selecSpceData;

	public SpceModel getSelecSpceData() {
		return selecSpceData;
	}

	public void setSelecSpceData(SpceModel selecSpceData) {
		this.selecSpceData = selecSpceData;
	}

}
