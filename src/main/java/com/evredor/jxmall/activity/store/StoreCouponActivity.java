/*
 * Lists the coupons of one store and lets the user claim one. The store id comes from the
 * launching intent extra store_id. Coupons are fetched only when that id is present, one page of
 * 15, with results going to StoreCouponResultCallback. receiveCoupon sends a claim through UserApi
 * and reports to CouponCollectCallback.
 */
package com.evredor.jxmall.activity.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.evredor.jxmall.R;
import com.evredor.jxmall.a.adapters.CouponAdapter;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Store.StoreRequests;
import com.evredor.sdk.DataCenter.User.UserApi;

public class StoreCouponActivity extends BaseFragmentActivity {

    private String storeId;
    /**
     * Never changed in this class, so only page 1, the first 15 coupons, is requested.
     */
    private int page = 1;
    private int pageSize = 15;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    CouponAdapter adapter;
    RelativeLayout noCouponView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_coupon);
        initViews();
        loadStoreId();
        initListeners();
    }

    private void initViews() {
        noCouponView = (RelativeLayout) findViewById(R.id.no_store_coupon_data);
        recyclerView = (RecyclerView) findViewById(R.id.store_coupon_recyclerview);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CouponAdapter(this);
        // Unlike the other list screens, the adapter is attached right away, with no wrapper.
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }

    private void initListeners() {
        adapter.setListener(new StoreCouponItemClickListener(this));
    }

    private void loadStoreId() {
        if (getIntent() != null) {
            storeId = getIntent().getStringExtra("store_id");
            // Without a store id no request is made and the list stays empty.
            if (storeId != null)
                loadCoupons();
        }
    }

    final void loadCoupons() {
        showLoading(false);
        StoreRequests.fetchStoreCoupons(storeId, page, pageSize, new StoreCouponResultCallback(this));
    }

    /**
     * Shows loading and claims the given coupon; the result goes to CouponCollectCallback.
     */
    void receiveCoupon(String couponId) {
        showLoading(false);
        UserApi.receiveCoupon(couponId, new CouponCollectCallback(this));
    }

}
