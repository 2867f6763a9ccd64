/*
 * Adds to the shared reply base the favourite stores, an array held in the field named store.
 */
package com.evredor.sdk.DataCenter.User.Collect;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Store.Model.StoreModel;

/**
 * One page of favourite stores.
 */
public class CollectStoreResponse extends MKBaseResponse {

	private StoreModel[] store;

	public StoreModel[] getStore() {
		return store;
	}
}
