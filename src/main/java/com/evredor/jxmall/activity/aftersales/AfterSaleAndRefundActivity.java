/*
 * Builds the after-sales screen from one RefundListFragment per tab, each given a refund type.
 * IndicatorPresenter joins these fragments to a scrolling tab indicator and a view pager. The
 * inner adapter supplies tab labels from tabTitles and the fragment for each position, and the
 * starting tab comes from the launching intent. onResume sets refreshing, which
 * AfterSaleTabListener can read from the activity.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.fragment.aftersale.RefundListFragment;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.View.indicator.IndicatorPresenter;
import com.evredor.sdk.View.indicator.ScrollIndicatorView;

/**
 * After-sales list with four tabs: refunds, exchanges, returns and complaints. The extra
 * "refundType" (2 refund, 3 exchange, 1 return, -1 complaints) picks the first tab shown.
 */
public class AfterSaleAndRefundActivity extends BaseFragmentActivity {
    RefundListFragment refundFragment;      // 退款
    RefundListFragment exchangeFragment;    // 换货
    RefundListFragment repairFragment;      // 退货
    RefundListFragment allFragment;         // 投诉
    /**
     * Set once the screen is shown, so that a tab change reloads the list it shows.
     */
    boolean refreshing = false;
    private IndicatorPresenter indicatorPresenter;
    /**
     * The order here defines tab positions: 0 退款, 1 换货, 2 退货, 3 投诉. getCount reads the length of
     * this array.
     */
    private static final String[] tabTitles = {"退款", "换货", "退货", "投诉"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_and_refund);
        refundFragment = new RefundListFragment();
        exchangeFragment = new RefundListFragment();
        repairFragment = new RefundListFragment();
        allFragment = new RefundListFragment();
        // Type codes per position are 0 → 2, 1 → 3, 2 → 1 and 3 → -1. The switch below and
        // getFragment must keep this same order.
        refundFragment.setRefundType(2);
        exchangeFragment.setRefundType(3);
        repairFragment.setRefundType(1);
        allFragment.setRefundType(-1);

        findViewById(R.id.after_sale_back).setOnClickListener(new BackToMainClickListener(this));
        indicatorPresenter = new IndicatorPresenter((ScrollIndicatorView) findViewById(R.id.after_sale_indicator),
                (ViewPager) findViewById(R.id.after_sale_viewPager));
        // The preload size equals the number of tabs.
        indicatorPresenter.setPreloadSize(4);
        indicatorPresenter.setAdapter(new AfterSalePagerAdapter(getSupportFragmentManager(), this));
        indicatorPresenter.setOnTabSelectListener(new AfterSaleTabListener(this));
        // For example, refundType 1 selects position 2, the tab whose fragment has type 1. A
        // missing extra defaults to 2, and like any unlisted value it leaves the first tab
        // showing.
        switch (getIntent().getIntExtra("refundType", 2)) {
            case 3: indicatorPresenter.setCurrentItem(1, false); break;
            case 1: indicatorPresenter.setCurrentItem(2, false); break;
            case -1: indicatorPresenter.setCurrentItem(3, false); break;
            default: break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, including the first, and never cleared in this class.
        refreshing = true;
    }

    private class AfterSalePagerAdapter extends IndicatorPresenter.IndicatorAdapter {
        private LayoutInflater inflater;

        AfterSalePagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getView(int position, View cacheView, ViewGroup parent) {
            // A recycled tab view is reused and only a new one is inflated from tab_top. Either
            // way it is relabeled for its position.
            TextView tabView = (TextView) (cacheView != null ? cacheView : inflater.inflate(R.layout.tab_top, parent, false));
            tabView.setText(tabTitles[position]);
            return tabView;
        }

        @Override
        public Fragment getFragment(int position) {
            // Position 0, and any unexpected position, falls to the refund fragment.
            switch (position) {
                case 1: return exchangeFragment;
                case 2: return repairFragment;
                case 3: return allFragment;
                default: return refundFragment;
            }
        }
    }
}
