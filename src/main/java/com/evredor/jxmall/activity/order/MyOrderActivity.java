/*
 * Shows the user's orders in five tabs: all, unpaid, unshipped, unreceived and unreviewed. Each
 * tab is an OrderListFragment filtered by an order status code. An IndicatorPresenter ties the
 * ScrollIndicatorView to the ViewPager, and its OrderPagerAdapter builds the tab labels and
 * returns the fragment for each position. The starting tab comes from the "order_type" value of
 * the launching intent or a VIEW link. The activity also hosts a pay-type panel over a dimming
 * background, removes it on back or stop, handles the payment result for request code 1356 and
 * marks the lists for refresh on every resume.
 */
package com.evredor.jxmall.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.fragment.mine.MineFragment;
import com.evredor.jxmall.fragment.order.OrderListFragment;
import com.evredor.jxmall.fragment.order.PayTypeFragment;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.View.indicator.IndicatorPresenter;
import com.evredor.sdk.View.indicator.ScrollIndicatorView;
import com.evredor.sdk.View.indicator.transition.TransitionBuilder;
import com.evredor.sdk.View.indicator.slidebar.ColorBar;
import com.evredor.sdk.util.AppInstallChecker;
import com.evredor.sdk.util.Logger;
import com.evredor.sdk.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderActivity extends BaseFragmentActivity {
    /**
     * Pager positions, which match the order of tabTitles; they are not the ORDER_STATUS codes
     * that the fragments filter by.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_UNPAID = 1;
    public static final int TAB_UNSHIPPED = 2;
    public static final int TAB_UNRECEIVED = 3;
    public static final int TAB_UNREVIEWED = 4;
    /**
     * Codes passed to setOrderType. The unshipped tab at position 2 loads status 4, unreceived at
     * 3 loads 6, and unreviewed at 4 loads 7.
     */
    public static final int ORDER_STATUS_ALL = 0;
    public static final int ORDER_STATUS_UNPAID = 1;
    public static final int ORDER_STATUS_UNSHIPPED = 4;
    public static final int ORDER_STATUS_5 = 5;
    public static final int ORDER_STATUS_UNRECEIVED = 6;
    public static final int ORDER_STATUS_UNREVIEWED = 7;
    OrderListFragment unpaidFragment;        // 未付款
    OrderListFragment unshippedFragment;     // 待发货
    OrderListFragment unreceivedFragment;    // 待收货
    OrderListFragment unreviewedFragment;         // 待评价
    OrderListFragment allFragment;          // 全部订单
    /**
     * Dimming layer behind the pay-type panel; hidePayTypeFragment hides it, and clicks on it go
     * to MyOrderFilterClick.
     */
    public FrameLayout blackBackground;
    private ViewPager viewPager;
    private ScrollIndicatorView indicatorView;
    private IndicatorPresenter indicatorPresenter;
    private OrderPagerAdapter pagerAdapter;

    /**
     * Starts at ORDER_STATUS_ALL, which has the same value, 0, as TAB_ALL.
     */
    public int currentTab = ORDER_STATUS_ALL;
    public int pageSize = 15;
    /**
     * Set true on every resume and exposed through isNeedRefresh and setNeedRefresh; this class
     * never sets it back to false.
     */
    public boolean needRefresh = false;

    /**
     * Non-null only while the pay-type panel is in place; hidePayTypeFragment removes it and
     * resets this field to null.
     */
    public PayTypeFragment payTypeFragment;

    /**
     * The length, 5, sets both the page count and each tab's width, and the order must match the
     * TAB_ positions.
     */
    private static final String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    /**
     * These are color resource ids, not resolved colors, and they are handed to the transition
     * builder as they are.
     */
    int selectedColor = R.color.pub_color;
    int unselectedColor = R.color.tab_top_unselect;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        initViews();
        // handleIntentTab must follow initViews because it uses indicatorPresenter.
        handleIntentTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setNeedRefresh(true);
    }

    private void initViews() {
        // All five fragments are created up front and kept in fields, so getFragment returns the
        // same instance for a position each time.
        unpaidFragment = new OrderListFragment();
        unshippedFragment = new OrderListFragment();
        unreceivedFragment = new OrderListFragment();
        unreviewedFragment = new OrderListFragment();
        allFragment = new OrderListFragment();

        unpaidFragment.setOrderType(ORDER_STATUS_UNPAID);
        unshippedFragment.setOrderType(ORDER_STATUS_UNSHIPPED);
        unreceivedFragment.setOrderType(ORDER_STATUS_UNRECEIVED);
        unreviewedFragment.setOrderType(ORDER_STATUS_UNREVIEWED);
        allFragment.setOrderType(ORDER_STATUS_ALL);

        viewPager = (ViewPager) findViewById(R.id.order_moretab_viewPager);
        indicatorView = (ScrollIndicatorView) findViewById(R.id.order_moretab_indicator);

        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.pub_color), 10);
        int screenWidth = AppInstallChecker.getDisplayMetrics(this).widthPixels;
        Logger.info("bar  a = " + screenWidth);
        // Each of the five tabs gets a fifth of the screen width, and the bar is 12 dp shorter
        // than its slot. On a 1080 px wide screen the slot is 216 px.
        colorBar.setBarWidth((screenWidth / 5) - AppInstallChecker.dp2px(12, this));
        colorBar.setBarHeight(4);
        indicatorView.setScrollBar(colorBar);

        indicatorView.setOnTransitionListener(new TransitionBuilder().create(this, selectedColor, unselectedColor));
        // The ViewPager keeps one page on each side, while the presenter gets a preload size of 5,
        // equal to the tab count.
        viewPager.setOffscreenPageLimit(1);
        indicatorPresenter = new IndicatorPresenter(indicatorView, viewPager);
        indicatorPresenter.setPreloadSize(5);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), this);
        indicatorPresenter.setAdapter(pagerAdapter);
        indicatorPresenter.setOnTabSelectListener(new MyOrderTabSelectListener(this));

        blackBackground = (FrameLayout) findViewById(R.id.black_background);
        blackBackground.setOnClickListener(new MyOrderFilterClick(this));
    }

    private void handleIntentTab() {
        if (getIntent() != null) {
            // The "0" default survives only for a VIEW intent without data. A missing query
            // parameter or extra gives null, which matches no branch and leaves the pager on its
            // current item.
            String orderType = "0";
            String action = getIntent().getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uriData = getIntent().getData();
                if (uriData != null) {
                    orderType = uriData.getQueryParameter("order_type");
                }
            } else {
                orderType = getIntent().getStringExtra("order_type");
            }
            // The value is a tab position written as text, not a status code. For example, a link
            // with order_type=3 selects TAB_UNRECEIVED, whose fragment lists status 6.
            if ("0".equals(orderType)) {
                indicatorPresenter.setCurrentItem(TAB_ALL, true);
            } else if ("1".equals(orderType)) {
                indicatorPresenter.setCurrentItem(TAB_UNPAID, true);
            } else if ("2".equals(orderType)) {
                indicatorPresenter.setCurrentItem(TAB_UNSHIPPED, true);
            } else if ("3".equals(orderType)) {
                indicatorPresenter.setCurrentItem(TAB_UNRECEIVED, true);
            } else if ("4".equals(orderType)) {
                indicatorPresenter.setCurrentItem(TAB_UNREVIEWED, true);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The pay-type panel is removed whenever the activity stops, so it is gone when the user
        // comes back.
        if (payTypeFragment != null && payTypeFragment.isVisible()) {
            hidePayTypeFragment();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the pay panel is showing, back only closes it and consumes the event. Otherwise it
        // opens MainActivity on the mine fragment, finishes this activity, and still hands the
        // event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (payTypeFragment != null && payTypeFragment.isVisible()) {
                hidePayTypeFragment();
                return true;
            }
            Intent intent = new Intent(MyOrderActivity.this, MainActivity.class);
            intent.putExtra("tag", MineFragment.FRAGMENT_NAME);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    final void hidePayTypeFragment() {
        // Callers must make sure payTypeFragment is non-null. commitAllowingStateLoss lets this
        // run from onStop, after state may already be saved, where a plain commit throws
        // IllegalStateException.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        transaction.setTransition(8194).remove(payTypeFragment).commitAllowingStateLoss();
        blackBackground.setVisibility(View.GONE);
        payTypeFragment = null;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the same request code and JSON fields as GoPayActivity. Here success passes the
        // result's payOrderId and payAmount to PaySuccessActivity with fragmentTag 2, and failure
        // jumps to the unpaid tab and reloads it.
        if (1356 == requestCode && data != null) {
            String payRes = null;
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;
            try {
                JSONObject jsonObject = new JSONObject(data.getExtras().getString("result"));
                payRes = jsonObject.getString("allinpay_pay_res");
                payAmount = jsonObject.getString("payAmount");
                payTime = jsonObject.getString("payTime");
                payOrderId = jsonObject.getString("payOrderId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (payRes != null && payRes.equals("allinpay_pay_success")) {
                ToastUtils.show(MyOrderActivity.this, "支付成功");
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("order_uid", payOrderId);
                // If payAmount could not be read, String.valueOf turns the null into the text
                // "null".
                intent.putExtra("sum_money", String.valueOf(payAmount));
                intent.putExtra("fragmentTag", 2);
                startActivity(intent);
            } else {
                ToastUtils.show(MyOrderActivity.this, "支付失败");
                indicatorPresenter.setCurrentItem(TAB_UNPAID, true);
                unpaidFragment.loadOrders(true);
            }
            Logger.debugWithTag("payResult", "payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: " + payTime + "  payOrderId: " + payOrderId);
        }
    }

    /**
     * Gives the presenter one label view and one fragment per entry in tabTitles.
     */
    private class OrderPagerAdapter extends IndicatorPresenter.IndicatorAdapter {
        private Fragment currentFragment;
        private LayoutInflater inflater;
        private int screenWidth;
        public OrderPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            screenWidth = AppInstallChecker.getDisplayMetrics(context).widthPixels;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getView(int position, View cacheView, ViewGroup parent) {
            View tabView;
            // A supplied cacheView is reused, and the size, text, color and padding are set again
            // either way, so a reused view shows its new position's title.
            if (cacheView == null) {
                tabView = inflater.inflate(R.layout.tab_top, parent, false);
            } else {
                tabView = cacheView;
            }
            // Integer division of the screen width by 5, for example 1080 / 5 = 216 px, with a 36
            // dp height, vertically centred.
            int itemWidth = screenWidth / tabTitles.length;
            // The tab_top layout's root is cast directly, so it must be a TextView.
            TextView tabTextView = (TextView) tabView;
            FrameLayout.LayoutParams tabTextViewLayoutParams = new FrameLayout.LayoutParams(itemWidth, AppInstallChecker.dp2px(36, MyOrderActivity.this));
            tabTextViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            tabTextView.setLayoutParams(tabTextViewLayoutParams);
            tabTextView.setText(tabTitles[position]);
            tabTextView.setTextSize(14);
            tabTextView.setBackgroundColor(MyOrderActivity.this.getResources().getColor(R.color.white));
            int padding = AppInstallChecker.dp2px(10, MyOrderActivity.this);
            // 10 dp padding on the sides, half of it at the bottom and none on top.
            tabTextView.setPadding(padding,0,padding,padding / 2);
            return tabView;
        }

        @Override
        public Fragment getFragment(int position) {
            // The switch has no default case, so a position outside 0 to 4 returns the fragment
            // returned last, or null if none has been returned yet.
            switch(position) {
                case TAB_ALL: currentFragment = allFragment; break;
                case TAB_UNPAID: currentFragment = unpaidFragment; break;
                case TAB_UNSHIPPED: currentFragment = unshippedFragment; break;
                case TAB_UNRECEIVED: currentFragment = unreceivedFragment; break;
                case TAB_UNREVIEWED: currentFragment = unreviewedFragment; break;
            }
            return currentFragment;
        }
    }

}
