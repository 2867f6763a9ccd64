package com.evredor.sdk.DataCenter.Item.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * Reply to adding a product or store to the favourites.
 */
public class DetailCollectResponse extends MKBaseResponse {

	private String uuid;
	private String isFirstFavorite;

	public String getUuid() {
		return uuid;
	}

	public String getIsFirstFavorite() {
		return isFirstFavorite;
	}
}
