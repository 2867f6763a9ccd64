/*
 * Shows one store's home screen: a scrolling header with the store's name, counts, banner and
 * favorite button, above a four-page ViewPager switched by tab labels. onCreate wires the views
 * and the event bus and builds the pages with the store id from the intent. It then requests the
 * store index through StoreHomeCallback. The favorite button adds or removes the store depending
 * on storeInfo's state; if the user is logged out it opens login and adds the favorite in
 * onResume. Changes to the favorite come back as KeyValue events that update storeInfo, the count
 * text and the button image.
 */
package com.evredor.jxmall.activity.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.fragment.store.HeaderViewPagerFragment;
import com.evredor.jxmall.fragment.store.StoreAllProductFragment;
import com.evredor.jxmall.fragment.store.StoreCategoriesFragment;
import com.evredor.jxmall.fragment.store.StoreCouponsFragment;
import com.evredor.jxmall.fragment.store.StoreHomeFragment;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Store.Model.StoreBannerModel;
import com.evredor.sdk.DataCenter.Store.Model.StoreInfoModel;
import com.evredor.sdk.DataCenter.Store.Model.StoreProductModel;
import com.evredor.sdk.DataCenter.Store.StoreRequests;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.lzy.widget.HeaderViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as click listener for the tabs, logo, back, favorite and more buttons, and as editor-action
 * listener for the search box.
 */
public class StoreHomeActivity extends BaseFragmentActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Taken from the intent extra store_id; if it is null the fragments get no store id.
     */
    private String storeId;

    private HeaderViewPager scrollableLayout;
    private View titleBar;
    private EditText searchInput;
    private ImageView moreButton;
    ImageView logoImage;

    /**
     * Header views; favoriteCountView's text must hold a plain integer for updateFavoriteCount.
     */
    TextView storeNameView;
    TextView saleCountView;
    TextView favoriteCountView;
    ImageView favoriteButton;
    ImageView bannerImage;

    StoreHomeFragment homeFragment;
    private StoreAllProductFragment allProductsFragment;
    private StoreCategoriesFragment categoriesFragment;
    private StoreCouponsFragment couponsFragment;

    /* Navigation bar */
    private TextView tabHome;
    private TextView tabAllProducts;
    private TextView tabCategory;
    private TextView tabCoupons;

    private ViewPager viewPager;

    /* Fragments */
    public List<HeaderViewPagerFragment> pages;

    /**
     * None of these are assigned in this class. The favorite click does nothing while storeInfo is
     * null.
     */
    StoreBannerModel[] banners;
    StoreBannerModel[] sideBanners;
    StoreProductModel[] products;
    StoreProductModel[] hotProducts;
    StoreInfoModel storeInfo;

    private PopupWindow morePopup;

    /**
     * Set when the favorite button is tapped while logged out; onResume turns it into an add once
     * login has happened.
     */
    private boolean pendingFavorite = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_home);

        // initViews must run first: setupPager and loadStoreInfo read storeId, which it sets, and
        // highlightTab needs tabHome.
        initViews();
        highlightTab(tabHome);
        setupPager();
        loadStoreInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the return from LoginActivity. The pending tap becomes an add whatever the
        // store's current favorite state, and the flag is cleared first so it fires once.
        if (pendingFavorite && UserApi.isLoggedIn()) {
            pendingFavorite = false;
            addFavorite();
        }
    }

    private void initViews() {
        Intent intent = getIntent();
        // Registers this activity so the @Subscribe onEvent method receives favorite events.
        initEventBus(this);
        storeId = intent.getStringExtra("store_id");
        scrollableLayout = (HeaderViewPager) findViewById(R.id.scrollableLayout);
        titleBar = findViewById(R.id.store_home_titleBar);
        searchInput = (EditText) findViewById(R.id.edt_store_search);
        moreButton = (ImageView) findViewById(R.id.iv_store_home_more);
        storeNameView = (TextView) findViewById(R.id.tv_store_name);
        saleCountView = (TextView) findViewById(R.id.tv_store_sale_count);
        favoriteCountView = (TextView) findViewById(R.id.tv_store_favorite_count);
        favoriteButton = (ImageView) findViewById(R.id.img_store_favorite);
        bannerImage = (ImageView) findViewById(R.id.img_store_banner);
        logoImage = (ImageView) findViewById(R.id.img_store_logo);

        tabHome = (TextView) findViewById(R.id.store_home);
        tabAllProducts = (TextView) findViewById(R.id.store_all_products);
        tabCategory = (TextView) findViewById(R.id.store_categroy);
        tabCoupons = (TextView) findViewById(R.id.store_coupons);

        findViewById(R.id.img_store_logo).setOnClickListener(this);
        findViewById(R.id.rLay_store_home_back).setOnClickListener(this);
        searchInput.setOnEditorActionListener(this);
        tabHome.setOnClickListener(this);
        tabAllProducts.setOnClickListener(this);
        tabCategory.setOnClickListener(this);
        tabCoupons.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    private void loadStoreInfo() {
        StoreRequests.fetchStoreIndex(storeId, new StoreHomeCallback(this));
    }

    private void setupPager() {

        pages = new ArrayList<>();
        homeFragment = StoreHomeFragment.newInstance();

        allProductsFragment = StoreAllProductFragment.newInstance();
        categoriesFragment = StoreCategoriesFragment.newInstance();
        couponsFragment = StoreCouponsFragment.newInstance();

        // Each fragment receives the store id only when it is non-null.
        if (storeId != null) {
            homeFragment.setStoreUuid(storeId);
            allProductsFragment.setStoreUuid(storeId);
            categoriesFragment.setStoreUuid(storeId);
            couponsFragment.setStoreUuid(storeId);
        }

        pages.add(homeFragment);
        pages.add(allProductsFragment);
        pages.add(categoriesFragment);
        pages.add(couponsFragment);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count, 4, keeps every page alive while switching, so each
        // stays usable as the header's scroll container.
        viewPager.setOffscreenPageLimit(pages.size());

        // The header scrolls along with whichever page is set as its container. It has to match
        // the page shown, here index 0.
        scrollableLayout.setCurrentScrollableContainer(pages.get(0));
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /* Navigation tabs */
            case R.id.store_home:
                // Each tab case clears all tab styles and highlights the tapped tab. It then
                // points the header's scroll container and the pager at the same index, 0 to 3,
                // matching the order the pages were added in setupPager.
                resetTabStyles();
                highlightTab(tabHome);
                scrollableLayout.setCurrentScrollableContainer(pages.get(0));
                viewPager.setCurrentItem(0);
                break;
            case R.id.store_all_products:
                resetTabStyles();
                highlightTab(tabAllProducts);
                scrollableLayout.setCurrentScrollableContainer(pages.get(1));
                viewPager.setCurrentItem(1);
                break;
            case R.id.store_categroy:
                resetTabStyles();
                highlightTab(tabCategory);
                scrollableLayout.setCurrentScrollableContainer(pages.get(2));
                viewPager.setCurrentItem(2);
                break;
            case R.id.store_coupons:
                resetTabStyles();
                highlightTab(tabCoupons);
                scrollableLayout.setCurrentScrollableContainer(pages.get(3));
                viewPager.setCurrentItem(3);
                break;
            case R.id.img_store_logo:
                // Passes the store id and StoreInfoActivity's static defaultStoreModel as extras.
                Intent infoIntent = new Intent(this, StoreInfoActivity.class);
                infoIntent.putExtra("store_id", storeId);
                infoIntent.putExtra("store_model", StoreInfoActivity.defaultStoreModel);
                startActivity(infoIntent);
                break;
            case R.id.img_store_favorite:
                if (UserApi.isLoggedIn()) {
                    if (storeInfo != null) {
                        String faveId = storeInfo.getStoreFavoriteUuid();
                        String faveState = storeInfo.getFavoriteState();
                        // A state of "0" leads to an add; "1" leads to a removal by the favorite
                        // record id; null or any other value does nothing.
                        if (faveState != null) {
                            if ("0".equals(faveState)) {
                                addFavorite();
                            } else if ("1".equals(faveState)) {
                                removeFavorite(faveId);
                            }
                        }
                    }
                } else {
                    // 未登陆,跳转登录界面登录
                    pendingFavorite = true;
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.rLay_store_home_back:
                finish();
                break;
            case R.id.iv_store_home_more:
                showMorePopup();
                break;
        }
    }

    /**
     * 选中tab
     */
    private void highlightTab(TextView view) {
        // The drawable gets explicit bounds, its minimum width and height, because
        // setCompoundDrawables draws each drawable within its own bounds.
        Drawable highlightTabLine = getResources().getDrawable(R.mipmap.tab_line_selected);
        highlightTabLine.setBounds(0, 0, highlightTabLine.getMinimumWidth(), highlightTabLine.getMinimumHeight());
        view.setCompoundDrawables(null, null, null, highlightTabLine);
        view.setTextColor(getResources().getColor(R.color.navigation_tab_select_color));
    }

    /**
     * 重置tab
     */
    @SuppressWarnings("deprecation")
    private void resetTabStyles() {
        // Clears the underline and restores the normal text color on all four tabs, so only the
        // tab highlighted next stands out.
        tabHome.setCompoundDrawables(null, null, null, null);
        tabHome.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        tabAllProducts.setCompoundDrawables(null, null, null, null);
        tabAllProducts.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        tabCategory.setCompoundDrawables(null, null, null, null);
        tabCategory.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        tabCoupons.setCompoundDrawables(null, null, null, null);
        tabCoupons.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The title bar has a real height only after layout, so the offset is read here rather
        // than in onCreate. It is applied again each time the focus changes.
        int tabHeight = titleBar.getHeight();
        scrollableLayout.setTopOffset(tabHeight);
    }

    /**
     * Serves fragments from pages by position, and the count is the list size.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            return pages.get(pos);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; any other action returns false and keeps the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String kw = searchInput.getText().toString().trim();
            // Needs both a store id and a keyword that is non-empty after trimming; otherwise the
            // method falls through and returns false.
            if (!TextUtils.isEmpty(storeId) && !TextUtils.isEmpty(kw)) {
                InputMethodManager imm = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before opening StoreSearchActivity with the keyword and store
                // id.
                imm.hideSoftInputFromWindow(StoreHomeActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                Intent searchIntent = new Intent(this, StoreSearchActivity.class);
                searchIntent.putExtra("search_key", kw);
                searchIntent.putExtra("store_id", storeId);
                startActivity(searchIntent);
                // Returning true consumes the search action.
                return true;
            }
        }
        return false;
    }

    private void addFavorite() {
        UserApi.addStoreFavorite(storeId, new HomeCollectCallback(this));
    }

    private void removeFavorite(String faveId) {
        // Removal goes by the favorite record id, not by the store id.
        UserApi.deleteStoreFavorite(faveId, new CancelCollectCallback(this));
    }

    /**
     * Delivered through the event bus registered in initViews.
     */
    @Subscribe
    public void onEvent(KeyValue kv) {
        // An add event carries the new favorite record id in value, which a later removal needs.
        if (UserApi.STORE_ADD_ACTION.equals(kv.key)) {
            // 设置收藏的id
            storeInfo.setStoreFavoriteUuid(kv.value);
            // 设置"已收藏"状态
            storeInfo.setFavoriteState("1");
            // 修改收藏数量,+1
            updateFavoriteCount(1);
            favoriteButton.setImageResource(R.mipmap.store_collected);
        }
        // The removal branch passes -1 + 1, which is 0, the decrement case of updateFavoriteCount.
        if (UserApi.STORE_DELETE_ACTION.equals(kv.key)) {
            // 设置"未收藏"状态
            storeInfo.setFavoriteState("0");
            // 修改收藏数量,-1
            updateFavoriteCount(-1 + 1);
            favoriteButton.setImageResource(R.mipmap.store_collect);
        }
    }

    /**
     * A tag of 1 adds one to the count shown, a tag of 0 subtracts one, and any other tag leaves
     * it unchanged. For example, the text "12" with tag 0 becomes "11".
     */
    private void updateFavoriteCount(int tag) {
        String fave = favoriteCountView.getText().toString();
        // Integer.parseInt throws NumberFormatException if the text is not a plain integer.
        int i = Integer.parseInt(fave);
        switch (tag) {
            case 0:
                i--;
                break;
            case 1:
                i++;
                break;
        }
        favoriteCountView.setText(String.valueOf(i));
    }

    /**
     * Builds a new popup on each tap; each of the two rows gets its own listener that holds this
     * activity.
     */
    private void showMorePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_store_ifo, null);
        // The final true makes the popup focusable, so it takes key and touch input while it is
        // open.
        morePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        LinearLayout linearHome = (LinearLayout) view.findViewById(R.id.pop_store_ifo_home);
        LinearLayout linearMall = (LinearLayout) view.findViewById(R.id.pop_store_ifo_market);

        linearHome.setOnClickListener(new HomeNavClickListener(this));
        linearMall.setOnClickListener(new CartNavClickListener(this));

        // A background drawable is set because on older Android versions a popup without one does
        // not close on outside touches or the back key.
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        // Opens anchored just below the more button.
        morePopup.showAsDropDown(moreButton);
    }

}
