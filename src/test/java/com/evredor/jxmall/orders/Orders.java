package com.evredor.jxmall.orders;

import static com.evredor.jxmall.AppTest.signIn;
import static com.evredor.jxmall.AppTest.waitUntil;

import com.evredor.backend.CartState;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.UserApi;

/** What the order and review tests share: u1 signed in with no cart or orders, reading a screen. */
final class Orders {

    /** Signs the seeded customer in and empties the customer's cart and orders. */
    static void ready() throws Exception {
        signIn();
        if (UserApi.getUserInfoModel() == null) {
            // the account summary the mine page loads (the review screen reads the customer from it)
            UserApi.fetchCustomerCenter(new BusinessCallback() {
                public void onSuccess(MKBaseObject o) { }
                public void onCacheLoaded(MKBaseObject o) { }
                public void onFailure() { }
            });
            waitUntil(() -> UserApi.getUserInfoModel() != null);
        }
        CartState.reset();
    }
}
