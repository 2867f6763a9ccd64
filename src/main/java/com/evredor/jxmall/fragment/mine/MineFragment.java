/*
 * Shows the account page as a two-column RecyclerView whose header is built by MineAdapter. Setup
 * runs in a fixed order: onActivityCreated builds the grid and the adapter and registers a header
 * callback. When the header is inflated, bindViews gives each entry a small listener that passes
 * checkLogin before it opens a screen. onResume pushes the locally held user info and recent
 * products into the adapter. loadUserInfo fetches the user center, and its response reaches
 * updateUserInfo through messageHandler; the refresh methods do nothing unless the fragment is
 * resumed.
 */
package com.evredor.jxmall.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.invoice.MineAdapter;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;
import com.evredor.sdk.Base.BaseApplication;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.User.Model.UserCenterResponse;
import com.evredor.sdk.DataCenter.User.Model.UserInfoModel;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.dataprovider.DataAccessor;
import com.evredor.sdk.dataprovider.model.ProductInfo;
import com.evredor.sdk.util.BadgeUtils;

import java.util.List;

@SuppressLint("ValidFragment")
public class MineFragment extends BaseFragment {

    public final static String FRAGMENT_NAME = MineFragment.class.getName();

    /**
     * Receives the cart count string from a successful user-center fetch. UserInfoCallback calls
     * it right after it posts the response to messageHandler.
     */
    public static interface OnCartCountListener{
        void onCartCountChanged(String count);
    }

    /**
     * These are created in initRecyclerView, so adapter stays null until onActivityCreated has
     * run, and every later method depends on that order.
     */
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private MineAdapter adapter;

    /**
     * These header views are assigned only in bindViews, so they stay null until the adapter
     * reports that its header has been inflated.
     */
    private RelativeLayout userLayout;
    private ImageView settingIcon;
    private LinearLayout allOrderLayout;
    private LinearLayout unpaidLayout;
    private LinearLayout unshippedLayout;
    private LinearLayout unreceivedLayout;
    private LinearLayout uncommentedLayout;
    private LinearLayout afterSalesLayout;
    private LinearLayout integralLayout;
    private LinearLayout couponLayout;
    private LinearLayout favoriteShopLayout;
    private LinearLayout favoriteProductLayout;
    private LinearLayout evaluateLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it, and its RecyclerView is looked up later
        // through getView() in initRecyclerView.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initRecyclerView must come first, because setAdapterClickListener uses adapter, which
        // does not exist before that call.
        initRecyclerView();
        setAdapterClickListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the locally held user info at once, before any network result; updateUserInfo may
        // replace it later with the server's data.
        adapter.setUserInfo(UserApi.getUserInfoModel());
        adapter.refreshViews();

        refreshRecentItems();
    }

    private void setAdapterClickListener() {
        // A callback is used because the header views do not exist until the adapter inflates
        // them, and bindViews needs them.
        adapter.setHeaderCallback(new AdapterClickListener(this));
    }

    /**
     * Called from AdapterClickListener with the inflated header, so each findViewById searches the
     * header and not the fragment's root. Each entry gets its own listener, and every one of them
     * checks login before it starts an activity.
     */
    void bindViews(View header) {
        userLayout = (RelativeLayout) header.findViewById(R.id.relative_user);
        userLayout.setOnClickListener(new MineInfoClickListener(this));
        settingIcon = (ImageView) header.findViewById(R.id.mine_setting);
        settingIcon.setOnClickListener(new SettingClickListener(this));
        allOrderLayout = (LinearLayout) header.findViewById(R.id.linear_all_order);
        allOrderLayout.setOnClickListener(new AllOrderClickListener(this));
        unpaidLayout = (LinearLayout) header.findViewById(R.id.linear_order_unpay);
        unpaidLayout.setOnClickListener(new PaymentPendingClickListener(this));
        unshippedLayout = (LinearLayout) header.findViewById(R.id.linear_order_unsend);
        unshippedLayout.setOnClickListener(new ShipmentPendingClickListener(this));
        unreceivedLayout = (LinearLayout) header.findViewById(R.id.linear_order_unreceived);
        unreceivedLayout.setOnClickListener(new ReceivingPendingClickListener(this));
        uncommentedLayout = (LinearLayout) header.findViewById(R.id.linear_order_uncomment);
        uncommentedLayout.setOnClickListener(new CommentPendingClickListener(this));
        afterSalesLayout = (LinearLayout) header.findViewById(R.id.linear_order_aftersales);
        afterSalesLayout.setOnClickListener(new AfterSalesClickListener(this));
        integralLayout = (LinearLayout) header.findViewById(R.id.linear_integral);
        integralLayout.setOnClickListener(new IntegralClickListener(this));
        couponLayout = (LinearLayout) header.findViewById(R.id.linear_all_coupon);
        couponLayout.setOnClickListener(new CouponClickListener(this));
        favoriteShopLayout = (LinearLayout) header.findViewById(R.id.linear_favorite_store);
        favoriteShopLayout.setOnClickListener(new FavoriteShopClickListener(this));
        favoriteProductLayout = (LinearLayout) header.findViewById(R.id.linear_favorite_product);
        favoriteProductLayout.setOnClickListener(new FavoriteProductClickListener(this));

        // Product clicks are routed through the adapter, not through a header view, and they also
        // pass the login check.
        adapter.setItemClickListener(new ProductSelectListener(this));
        evaluateLayout = (LinearLayout) header.findViewById(R.id.linear_evaluate);
        evaluateLayout.setOnClickListener(new EvaluationClickListener(this));
    }

    // Opens the login screen and returns false when no user is logged in.
    final boolean checkLogin() {
        if (!UserApi.isLoggedIn()) {
            LoginActivity.start(getActivity(), CartFragment.TAG);
            return false;
        } else {
            return true;
        }
    }

    private void initRecyclerView() {
        // getView() returns the layout here only because onCreateView has already returned it.
        recyclerView = (RecyclerView) getView().findViewById(R.id.cycler_view);
        // Two columns: MineSpanSizeLookup makes positions 0 and 1 span the full width, so
        // positions 2 and 3 share the next row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new MineSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with null data; user info and products are supplied later by onResume
        // and the refresh methods.
        adapter = new MineAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The fetch runs asynchronously. UserInfoCallback posts the result to messageHandler and then
     * reports the cart count to callback, but only when callback is non-null.
     */
    public void loadUserInfo(OnCartCountListener callback) {
        UserApi.fetchCustomerCenter(new UserInfoCallback(this, callback));
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * fragment, so updateUserInfo and refreshRecentItems run on that thread.
     */
    Handler messageHandler = new MineHandler(this);

    void updateUserInfo(UserCenterResponse result) {
        // A response that arrives while the fragment is not resumed is dropped, not queued; the
        // next onResume shows the locally held info instead.
        if (!isResumed() || result == null) {
            return;
        }
        // The cart count arrives as a string and is parsed for the launcher badge; for example,
        // "3" becomes 3, and an empty count 0.
        BadgeUtils.updateCartCount(getActivity(), result.getCustomerIndexInfo().getCartCount());
        // The customer index info replaces whatever onResume set, and refreshViews redraws the
        // header with it.
        adapter.setUserInfo(result.getCustomerIndexInfo());
        adapter.refreshViews();
    }

    /**
     * Reloads the locally stored products using the application context rather than the activity.
     */
    public void refreshRecentItems() {
        if (!isResumed()) {
            return;
        }

        List<ProductInfo> list = DataAccessor.listProducts(BaseApplication.getApplication());
        // A null list leaves the adapter's current products untouched, while an empty list clears
        // them.
        if (list != null) {
            adapter.setProducts(list);
        }
    }

    /**
     * The cast gives the null a static type of UserInfoModel, and refreshViews then redraws the
     * header without user data.
     */
    public void clearUserInfo() {
        adapter.setUserInfo((UserInfoModel) null);
        adapter.refreshViews();
    }
}
