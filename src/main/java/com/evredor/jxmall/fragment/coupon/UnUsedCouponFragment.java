/*
 * Shows one paged list of coupons, the ones requested with coupon type 1, inside a pull-to-refresh
 * frame, and shows an empty-state layout in its place when nothing comes back. After the activity
 * is created it finds its views, wires the refresh, load-more and item listeners, then starts a
 * refresh load. Each load asks UserApi for one page and hands the result to a response callback.
 * That callback updates the shared coupons list, page counter, adapter, frame and the host's title
 * view.
 */
package com.evredor.jxmall.fragment.coupon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.coupon.CouponAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.User.Model.CouponModel;
import com.evredor.sdk.DataCenter.User.UserApi;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class UnUsedCouponFragment extends BaseFragment {

    PtrClassicFrameLayout ptrFrame;
    RelativeLayout nullLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    CouponAdapter adapter;
    private com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF wrapperAdapter;
    TextView titleView;

    /**
     * Accumulates every page loaded so far; the response callback clears it on a successful
     * refresh and appends each later page.
     */
    List<CouponModel> coupons = new ArrayList<>();
    /**
     * Next page to request, starting at 1. loadData resets it on refresh and the callback adds one
     * after each non-empty page, e.g. 1 becomes 2 after the first 20 coupons arrive.
     */
    int page = 1;
    private int pageSize = 20;

    public UnUsedCouponFragment(TextView titleView) {
        this.titleView =titleView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initListeners uses the adapter and ptrFrame created by initViews, and
        // loadData needs both views found.
        initViews();
        initListeners();
        loadData(true);
    }

    private void initListeners() {
        adapter.setItemListener(new UnUsedCouponClickListener(this));
        ptrFrame.setPtrHandler(new UnUsedCouponRefreshHandler(this));
        ptrFrame.setOnLoadMoreListener(new UnUsedCouponLoadMoreListener(this));
    }


    private void initViews() {
        ptrFrame = (PtrClassicFrameLayout) getView().findViewById(R.id.ptr_frame_layout);
        nullLayout = (RelativeLayout) getView().findViewById(R.id.coupon_null_layout);

        recyclerView = (RecyclerView) getView().findViewById(R.id.cycler_view);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CouponAdapter(getActivity());

        recyclerView.setHasFixedSize(true);
        wrapperAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(adapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    final void loadData(final boolean refresh) {
        ptrFrame.setVisibility(View.VISIBLE);
        nullLayout.setVisibility(View.GONE);
        if (refresh) {
            page = 1;
            showLoading(false);
        }

        int couponType = 1;
        UserApi.getCouponList(page, pageSize, couponType, new UnUsedCouponResponseCallback(this, refresh));
    }

}
