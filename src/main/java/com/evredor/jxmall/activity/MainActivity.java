/*
 * Hosts the five bottom tabs and keeps the cart badge on tab 3 current. The badge comes from a
 * local count on resume, from the server after each launch routing, and from MineFragment user
 * info when the mine tab opens or EventBus reports a change. On launch the activity picks the
 * opening tab from a "tab" extra, a viewed URL path or a "tag" extra; it then requests two
 * permissions and asks the server for the newest version. It also owns a bottom coupon sheet,
 * opened by showCouponDialog and closed by its close button, a touch on the backdrop or any key
 * press.
 */
package com.evredor.jxmall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.common.UpgradeDialogActivity;
import com.evredor.jxmall.activity.login.StartActivity;
import com.evredor.jxmall.checkout.adapter.CouponAdapter;
import com.evredor.jxmall.fragment.FragmentTabManager;
import com.evredor.jxmall.fragment.categorise.CateFragment;
import com.evredor.jxmall.fragment.home.HomeFragment;
import com.evredor.jxmall.fragment.mine.MineFragment;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;
import com.evredor.jxmall.fragment.special.SpecialFragment;
import com.evredor.jxmall.utils.AppVersion;
import com.evredor.jxmall.utils.PermissionHelper;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.APP.AppInfoApi;
import com.evredor.sdk.DataCenter.APP.Model.NewAppVersionEntity;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarStoreModel;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.util.BadgeUtils;
import com.evredor.sdk.util.PreferenceUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 主页
 *
 */
public class MainActivity extends BaseFragmentActivity implements FragmentTabManager.TabSwitchListener, PermissionHelper.PermissionCallback {

    /**
     * Sent with the permission request; onRequestPermissionsResult hands it back to
     * PermissionHelper.handleResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;

    /**
     * Package-private so that CartCountCallback and MineBadgeListener can set the cart badge. It
     * is created in initTabs and stays null until initViews runs.
     */
    FragmentTabManager tabHost;
    /**
     * The four arrays below are parallel and indexed by tab: 0 HomeFragment, 1 CateFragment, 2
     * SpecialFragment, 3 CartFragment, 4 MineFragment. The casts on fragments[3] and fragments[4]
     * and the badge index 3 depend on this order.
     */
    private Class<?> fragmentClasses[] = new Class<?>[]{HomeFragment.class,
            CateFragment.class, SpecialFragment.class, CartFragment.class, MineFragment.class};
    private Fragment fragments[] = new Fragment[]{new HomeFragment(), new CateFragment(), new SpecialFragment(),
            new CartFragment(), new MineFragment()};
    private int[] tabIcons = new int[]{R.drawable.home_image,
            R.drawable.classify_image, R.drawable.special_image, R.drawable.cart_image, R.drawable.mine_image};
    private int[] tabTitles = new int[]{R.string.tab_home_text,
            R.string.tab_classify_text, R.string.tab_special_text, R.string.tab_cart_text, R.string.tab_mine_text};
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0;
    /**
     * The intent that handleLaunchIntent routes. It is set in initViews and replaced in
     * onNewIntent.
     */
    private Intent launchIntent;

    //优惠券弹窗
    private View couponTipLayout;
    private TextView couponStoreName;
    private ListView couponList;
    private View couponHalfBlack;
    CouponAdapter couponAdapter;
    /**
     * True from showCouponDialog until hideCouponDialog; onKeyDown checks it before anything else.
     */
    boolean couponShowing = false;


    //版本检测用的相关变量
    int versionCode;
    int localVersionCode;
    private NewAppVersionEntity appVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Paired with destroyEventBus in onDestroy; onEventMainThread is this activity's
        // subscriber method.
        initEventBus(this);

        initViews();
        // Must come after initViews, which creates tabHost and stores the launchIntent that this
        // call reads.
        handleLaunchIntent();
        PreferenceUtil.put(StartActivity.needWelcomeKey,false);

        //申请外部存储写入和读取电话状态权限
        PermissionHelper.requestPermissions(this, PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, this);
        //升级版本判断
        fetchAppVersion("YOUR_APP_KEY","2");
    }




    /**
     * 获取app的版本信息
     *
     * @param appKey app的key
     * @param os     系统类型
     */
    public void fetchAppVersion(String appKey, String os) {
        // The reply goes to VersionCheckCallback, which calls onAppVersionLoaded only with a
        // non-null entity.
        AppInfoApi.requestAppInfo(appKey, os, new VersionCheckCallback(this));
    }

    /**
     * Requires appVersion to be set. onAppVersionLoaded calls this only after its null check.
     */
    public void compareVersionCodes() {
        versionCode = appVersion.getVersionCode();
        Context context = MainActivity.this;
        localVersionCode = AppVersion.getVersionCode(context);
    }

    public void onAppVersionLoaded(NewAppVersionEntity appVersion) {
        this.appVersion = appVersion;
        if (appVersion != null) {
            compareVersionCodes(); // 比较版本
            // For example, a server code of 12 against an installed 10 gives 2 and opens the
            // upgrade dialog; equal or lower server codes do nothing.
            if (versionCode - localVersionCode > 0) {//有新版本时提示升级
                UpgradeDialogActivity.start(MainActivity.this, appVersion);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes every result, along with its request code, to PermissionHelper.
        PermissionHelper.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied() {
    }

    /**
     * Asks the server for customer-center data. CartCountCallback then reads the cart count from
     * UserApi's user info.
     */
    private void loadCartCount() {
        UserApi.fetchCustomerCenter(new CartCountCallback(this));
    }


    /**
     * 初始化页面各个UI控件
     */
    private void initViews() {

        //初始化底部导航菜单
        initTabs(getIntent().getIntExtra("tab", 0));
        // Stored after initTabs. handleLaunchIntent reads this field instead of getIntent(), so
        // onNewIntent can replace it.
        launchIntent = getIntent();

        //优惠券
        couponTipLayout = findViewById(R.id.get_coupon_tip_layout);
        couponStoreName = (TextView) findViewById(R.id.coupon_tip_storename);
        couponList = (ListView) findViewById(R.id.get_coupon_list);
        // The close button and a touch on the backdrop both lead to hideCouponDialog.
        findViewById(R.id.get_coupon_close).setOnClickListener(new CouponCloseListener(this));
        couponHalfBlack = findViewById(R.id.get_coupon_halfblack);
        couponHalfBlack.setOnTouchListener(new CouponTouchListener(this));
    }

    /**
     * 初始化底部导航菜单
     *
     * @param checkedId 选中的位置
     */
    private void initTabs(int checkedId) {
        // The tab manager receives the parallel arrays, so their order and length define the tabs.
        tabHost = new FragmentTabManager(this,
                fragmentClasses, fragments, tabIcons, tabTitles);
        tabHost.setTabResIds(R.id.fragment, R.layout.main_tab_indicator, R.id.tv_tab_name, R.id.iv_tab_icon, R.id.tv_top_num);
        tabHost.setOnTabSwitchListener(this);
        // Opens on checkedId, which comes from the "tab" extra with 0 as the default.
        tabHost.setupTabs(checkedId, null);
        // Commits pending fragment transactions immediately instead of leaving them for later on
        // the main thread.
        getSupportFragmentManager().executePendingTransactions();
        //隐藏位置2（专题）的标签
        tabHost.getTabHost().getTabWidget().getChildTabViewAt(2).setVisibility(View.GONE);
    }

    /**
     * 处理www链接的跳转
     */
    private void handleLaunchIntent() {
        // A VIEW intent is routed by its URL path; any other intent is routed by its "tag" extra.
        // A tag matching no tab leaves the current tab as it is.
        if (launchIntent != null) {
            String action = launchIntent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri data = launchIntent.getData();
                if (data != null) {
                    String path = data.getPath();
                    // The checks run in order and the first substring match wins. cart.html and
                    // mine.html switch tabs only for a logged-in user, and a path matching none
                    // keeps the current tab.
                    if (path.contains("index.html")) {
                        tabHost.getTabHost().setCurrentTabByTag(HomeFragment.fragmentName);
                    } else if (path.contains("categories.html")) {
                        tabHost.getTabHost().setCurrentTabByTag(CateFragment.className);
                    } else if (path.contains("special.html")) {
                        tabHost.getTabHost().setCurrentTabByTag(SpecialFragment.TAG);
                    } else if (path.contains("cart.html")) {
                        if (UserApi.isLoggedIn()) {
                            tabHost.getTabHost().setCurrentTabByTag(CartFragment.TAG);
                        }
                    } else if (path.contains("mine.html")) {
                        if (UserApi.isLoggedIn()) {
                            tabHost.getTabHost().setCurrentTabByTag(MineFragment.FRAGMENT_NAME);
                        }
                    }
                }
            } else {
                String tag = launchIntent.getStringExtra("tag");
                if (!TextUtils.isEmpty(tag)) {
                    tabHost.getTabHost().setCurrentTabByTag(tag);
                }
            }
        }

        // Runs after every routing, including the one from onNewIntent. A logged-in user gets the
        // count fetched from the server; otherwise the cart badge is hidden.
        if (UserApi.isLoggedIn()) {
            loadCartCount();
        } else {
            tabHost.setTabBadge(3, "", View.GONE);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a new launch is routed the same way as the first one.
        launchIntent = intent;
        handleLaunchIntent();
    }

    /**
     * EventBus用于事件分发
     *
     * @param event 事件内容
     */
    @Subscribe
    public void onEventMainThread(KeyValue event) {
        // Keys equal to any of the four tab tags listed here refresh the cart badge from the local
        // count, and only for a logged-in user.
        if (HomeFragment.fragmentName.equals(event.key) ||
                CartFragment.TAG.equals(event.key) ||
                CateFragment.className.equals(event.key) ||
                MineFragment.FRAGMENT_NAME.equals(event.key)) {

            //防止未登录显示
            if (UserApi.isLoggedIn()) {
                refreshCartBadge();
            }

        } else if (event.key.equals("refresh_shopcart")) {   //刷新购物车
            // Index 3 holds the CartFragment instance created with the activity.
            CartFragment cartFragment = (CartFragment) fragments[3];
            cartFragment.refreshCart();

        } else if (event.key.equals("cart_null")) {   //refresh badge when clearing my cart
            refreshCartBadge();

        } else if (event.key.equals("refresh_mine_center") || event.key.equals("after_sales_success")) {   //刷新“我的”个人中心页面
            refreshMineBadge();

        } else if (UserApi.PRODUCT_ADD_ACTION.equals(event.key)   //商品收藏
                || UserApi.PRODUCT_DELETE_ACTION.equals(event.key)  //商品取消收藏
                || UserApi.STORE_ADD_ACTION.equals(event.key)  //店铺收藏
                || UserApi.STORE_DELETE_ACTION.equals(event.key)) {  //店铺取消收藏
            refreshMineBadge();

        } else if(event.key.equals("logout")){
            // This branch only clears MineFragment's user info and makes no badge call.
            MineFragment mineFragment = (MineFragment) fragments[4];
            mineFragment.clearUserInfo();
        }
    }

    /**
     * Reloads user info in MineFragment; MineBadgeListener then sets the cart badge from the count
     * it reports.
     */
    private void refreshMineBadge() {
        MineFragment mineFragment = (MineFragment) fragments[4];
        mineFragment.loadUserInfo(new MineBadgeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the badge from the local count each time the screen returns to the front.
        refreshCartBadge();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        destroyEventBus(this);
        super.onDestroy();
    }

    /**
     * 加入返回键再按一次退出软件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the coupon sheet is showing, any key, not only back, closes the sheet and is
        // consumed.
        if (couponShowing) {
            hideCouponDialog();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit. After a press at t=0 shows the toast, a press
            // at t=1500 finishes the activity, while a press at t=2500 shows the toast again and
            // restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return false;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置购物车上的数字显示
     */
    public void refreshCartBadge() {
        // Logged out hides the badge before the local count is read.
        if (UserApi.isLoggedIn() == false) {
            tabHost.setTabBadge(3, "", View.GONE);
            return;
        }
        // Reads the count through BadgeUtils, not the server. For example, 250 shows "99+", 3
        // shows "3", and 0 hides the badge.
        int count = BadgeUtils.getCartCount(this);
        tabHost.setTabBadge(3, count > 99 ? "99+" : String.valueOf(count), count > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * 显示优惠券
     */
    public void showCouponDialog(ShopCarStoreModel model) {
        // Fills the sheet for one store with its name and its coupon list in a new CouponAdapter.
        // It then slides the sheet up and fades in the backdrop.
        couponStoreName.setText(model.getStoreName());
        couponShowing = true;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.dialog_form_bottom_in);
        couponTipLayout.startAnimation(anim);
        couponTipLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on every show and replaces the one from any earlier show.
        couponAdapter = new CouponAdapter(this, model.getCouponList());
        couponList.setAdapter(couponAdapter);

        anim = AnimationUtils.loadAnimation(this, R.anim.fast_fade_in);
        couponHalfBlack.startAnimation(anim);
        couponHalfBlack.setVisibility(View.VISIBLE);

        // Attaches a CouponClaimListener when the adapter has none, so claim taps reach the
        // server.
        if (couponAdapter.getListener() == null) {
            CouponClaimListener listener = new CouponClaimListener(this);
            couponAdapter.setListener(listener);
        }

    }

    /**
     * 隐藏优惠券
     */
    public boolean hideCouponDialog() {
        // Returns true only when it actually closes the sheet. A second call, or a call before
        // initViews, returns false and does nothing.
        if (couponTipLayout != null && couponShowing) {
            couponShowing = false;
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.dialog_form_bottom_out);
            couponTipLayout.startAnimation(anim);
            couponTipLayout.setVisibility(View.GONE);

            anim = AnimationUtils.loadAnimation(this, R.anim.fast_fade_out);
            couponHalfBlack.startAnimation(anim);
            couponHalfBlack.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onTabSwitched(int newIndex) {
        // Only the mine tab reacts. Switching to it reloads user info, which also updates the cart
        // badge through MineBadgeListener.
        switch (newIndex) {
            case 4: //mine
                refreshMineBadge();
                break;
            default:
                break;
        }
    }
}
