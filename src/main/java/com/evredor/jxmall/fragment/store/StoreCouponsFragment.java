/*
 * Lists a store's coupons in a RecyclerView and offers a way to claim one by id. onCreateView
 * binds the views and requests the coupons at once, so setStoreUuid must come first.
 * StoreCouponsCallback receives the list and StoreCouponReceiveCallback receives the claim result.
 */
package com.evredor.jxmall.fragment.store;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.a.adapters.CouponAdapter;
import com.evredor.jxmall.view.WrapContentLinearLayoutManager;
import com.evredor.sdk.DataCenter.Store.StoreRequests;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.util.Logger;

public class StoreCouponsFragment extends HeaderViewPagerFragment {
    /**
     * Nothing in this class changes page, so every request asks for page 1 with a size of 40.
     */
    private static final int PAGE_SIZE = 40;

    private String storeUuid;

    Context context;
    private ScrollView scrollView;
    private RecyclerView couponList;
    private WrapContentLinearLayoutManager couponLayoutManager;
    CouponAdapter couponAdapter;
    ImageView emptyImage;

    private int page = 1;

    public StoreCouponsFragment() {
        // Required empty public constructor
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public static StoreCouponsFragment newInstance() {
        StoreCouponsFragment fragment = new StoreCouponsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.info("StoreCouponsFragment");

        View view = inflater.inflate(R.layout.fragment_store_coupons, container, false);
        bindViews(view);
        loadCoupons();

        return view;
    }

    private void bindViews(View view) {
        context = getActivity();

        scrollView = (ScrollView)view.findViewById(R.id.scrollView_store_coupons);
        couponList = (RecyclerView)view.findViewById(R.id.rv_store_coupons);
        emptyImage = (ImageView)view.findViewById(R.id.img_no_coupons);

        couponLayoutManager = new WrapContentLinearLayoutManager(context);
        couponList.setLayoutManager(couponLayoutManager);

        couponAdapter = new CouponAdapter(context);
        couponList.setAdapter(couponAdapter);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size.
        couponList.setHasFixedSize(true);

        couponAdapter.setListener(new StoreCouponItemClickListener(this));
    }

    @Override
    public View getScrollableView() {
        // The ScrollView is handed to the header-scroll helper rather than couponList.
        return scrollView;
    }

    final void loadCoupons() {
        // Hides the empty image before each request, whatever the previous result showed.
        emptyImage.setVisibility(View.GONE);
        StoreRequests.fetchStoreCoupons(storeUuid, page, PAGE_SIZE, new StoreCouponsCallback(this));
    }

    /**
     * Package-private and final, so classes in this package that hold the fragment can call it to
     * claim a coupon by id.
     */
    final void receiveCoupon(String couponId) {
        UserApi.receiveCoupon(couponId, new StoreCouponReceiveCallback(this));
    }
}
