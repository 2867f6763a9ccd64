/*
 * Shows three coupon lists (unused, used, expired) in a ViewPager under matching tab headers.
 * onCreate builds the tabs, fragments and adapter first, then attaches the tab and page listeners,
 * and each listener is given this activity. The fragments list order is unused, used, expired,
 * which matches positions 0, 1 and 2 in highlightTab.
 */
package com.evredor.jxmall.activity.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.fragment.coupon.ExpireCouponFragment;
import com.evredor.jxmall.fragment.coupon.UnUsedCouponFragment;
import com.evredor.jxmall.fragment.coupon.UsedCouponFragment;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.Base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理页面
 */
public class CouponManagerActivity extends BaseFragmentActivity {
    // 标签页
    private TextView unusedTab;
    private TextView usedTab;
    private TextView expiredTab;
    // 分页器
    ViewPager viewPager;
    // 标签页容器
    List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_manage);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        unusedTab.setOnClickListener(new CouponAllTabListener(this));
        usedTab.setOnClickListener(new CouponUsableTabListener(this));
        expiredTab.setOnClickListener(new CouponExpiredTabListener(this));
        // With only three pages, an off-screen limit of 3 keeps every coupon fragment alive once
        // it is created, so swiping does not recreate any of them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new CouponPageChangeListener(this));
    }

    /**
     * Returns every tab to the normal underline and sub-title text colour, and one drawable
     * instance is shared by all three tabs.
     */
    final void resetTabStyles() {
        Drawable drawable = getResources().getDrawable(R.mipmap.tab_line_normal);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // own minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        unusedTab.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        unusedTab.setCompoundDrawables(null, null, null, drawable);
        usedTab.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        usedTab.setCompoundDrawables(null, null, null, drawable);
        expiredTab.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        expiredTab.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * Styles only the tab at position: 0 is unused, 1 is used, and any other value, for example 2
     * or -1, falls through to the expired tab. The other tabs are not unstyled here;
     * resetTabStyles does that.
     */
    void highlightTab(int position) {
        Drawable drawable = getResources().getDrawable(R.mipmap.tab_line_hlight);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (position == 0) {
            unusedTab.setTextColor(getResources().getColor(R.color.pub_color));
            unusedTab.setCompoundDrawables(null, null, null, drawable);
        } else if (position == 1) {
            usedTab.setTextColor(getResources().getColor(R.color.pub_color));
            usedTab.setCompoundDrawables(null, null, null, drawable);
        } else {
            expiredTab.setTextColor(getResources().getColor(R.color.pub_color));
            expiredTab.setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        unusedTab = (TextView) findViewById(R.id.coupon_unused);
        usedTab = (TextView) findViewById(R.id.coupon_used);
        expiredTab = (TextView) findViewById(R.id.coupon_exprise);

        // Each fragment receives its own tab view, and insertion order fixes the page indexes 0, 1
        // and 2.
        fragments.add(new UnUsedCouponFragment(unusedTab));
        fragments.add(new UsedCouponFragment(usedTab));
        fragments.add(new ExpireCouponFragment(expiredTab));

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(new CouponFragmentPagerAdapter(this, getSupportFragmentManager()));
    }

}
