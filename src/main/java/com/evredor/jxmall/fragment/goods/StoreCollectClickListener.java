/*
 * Handles taps on the store favorite control, doing nothing until itemDetail is loaded. A
 * logged-out user is sent to LoginActivity tagged "detail-collect_store". A logged-in user
 * triggers toggleStoreFavorite when getHasStoreFavorite is "1", or toggleStoreFavoriteApi
 * otherwise, and either call happens only for a non-empty store UUID.
 */
package com.evredor.jxmall.fragment.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.sdk.DataCenter.User.UserApi;

class StoreCollectClickListener implements View.OnClickListener {
    final DetailTopFragment fragment;

    StoreCollectClickListener(DetailTopFragment fragment) {
        super();
    	this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.itemDetail != null) {
            if(!UserApi.isLoggedIn()) {
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                intent.putExtra("loginContext", "detail-collect_store");
                fragment.startActivity(intent);
            } else {
                // getHasStoreFavorite and getStoreUuid must be non-null here, since both are
                // dereferenced directly.
                if(fragment.itemDetail.getHasStoreFavorite().equals("1")) {
                	if(fragment.itemDetail != null && fragment.itemDetail.getStoreUuid().length() > 0) {
                		fragment.toggleStoreFavorite();
                    }
                } else if(fragment.itemDetail != null && fragment.itemDetail.getStoreUuid().length() > 0) {
                	fragment.toggleStoreFavoriteApi();
                }
            }
        }
    }
}
