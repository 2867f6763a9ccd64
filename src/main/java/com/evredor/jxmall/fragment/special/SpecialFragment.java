/*
 * Shows a pull-to-refresh list of sales banners with countdowns, plus header shortcuts to search,
 * the category screen and the cart. Android calls onCreateView to inflate the layout, then
 * onActivityCreated runs initViews and loadData in that order. initViews wires the list, adapter,
 * click listener and refresh handler, and loadData requests the sales index through SalesApi with
 * the shared salesCallback. The callback, the refresh handler and the flash-sale click listener
 * are each built with this fragment. onDestroyView stops the adapter's countdown before the view
 * is torn down.
 */
package com.evredor.jxmall.fragment.special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.a.clicks.SalesBannerAdapter;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.goods.SearchActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.fragment.categorise.CateFragment;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;
import com.evredor.jxmall.utils.CountdownListener;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.DataCenter.Sales.SalesApi;
import com.evredor.sdk.DataCenter.User.UserApi;

public class SpecialFragment extends BaseFragment implements View.OnClickListener{
    public static String TAG = SpecialFragment.class.getName();

    private Context context;
    SalesBannerAdapter adapter;
    PtrClassicFrameLayout ptrFrame;

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    private TextView searchText, locationText;
    private ImageView cartIcon;

    /**
     * Built once per fragment instance and passed to every SalesApi request, so repeated loads
     * report back through the same object.
     */
    private BusinessCallback salesCallback = new SalesCallback(this);
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews must come first: it assigns context, which loadData passes to SalesApi, and it
        // needs getView(), which is only set once onCreateView has returned.
        initViews();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // The next view gets a new adapter, whose bind starts its own countdown.
        adapter.stopCountdown();
        super.onDestroyView();
    }

    private void initAdapterListener() {
        // Needs adapter to exist already, which is why initViews calls this only after creating
        // the adapter.
        adapter.setClickListener(new FlashSaleClickListener(this));
    }

    private void initViews() {
        // Kept for the search click and for loadData; it is only set here, so both depend on
        // initViews having run.
        context = getActivity();

        ptrFrame = (PtrClassicFrameLayout) getView().findViewById(R.id.ptr_frame_layout);

        searchText = (TextView) getView().findViewById(R.id.frag_special_search);
        searchText.setOnClickListener(this);
        locationText = (TextView) getView().findViewById(R.id.home_location);
        locationText.setOnClickListener(this);
        cartIcon = (ImageView) getView().findViewById(R.id.frag_special_cart);
        cartIcon.setOnClickListener(this);

        recyclerView = (RecyclerView) getView().findViewById(R.id.frag_special_rv);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SalesBannerAdapter(getActivity());
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        CountdownListener countdownListener = CountdownListener.getInstance();
        // The adapter gets its countdown listener from getInstance rather than creating one.
        adapter.setCountdownListener(countdownListener);

        initAdapterListener();

        // Pull gestures on ptrFrame go to RefreshHandler, which is given this fragment.
        ptrFrame.setPtrHandler(new RefreshHandler(this));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only the search text, location text and cart icon register this listener, so only these
        // three ids reach the switch.
        switch (view.getId()) {
            case R.id.home_location:
                intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("tag", CateFragment.className);
                // With CLEAR_TOP, an existing MainActivity in the task is reused and any
                // activities above it are finished, instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.frag_special_search:
                startActivity(new Intent(context, SearchActivity.class));
                break;

            case R.id.frag_special_cart: {
                // A guest is sent to LoginActivity with this fragment's TAG as "loginContext";
                // only logged-in users go straight to the cart tab.
                if (!UserApi.isLoggedIn()) {
                    intent = new Intent(this.getActivity(), LoginActivity.class);
                    intent.putExtra("loginContext", TAG);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("tag", CartFragment.TAG);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
            break;
        }
    }
    
    public void unregisterCallback() {
        SalesApi.fetchTMIndex(salesCallback);
    }

    public void loadData() {
        showLoading(false);
        // The response is handled by salesCallback, not by a return value.
        SalesApi.fetchTMIndexWithContext(context, salesCallback);
    }
}
