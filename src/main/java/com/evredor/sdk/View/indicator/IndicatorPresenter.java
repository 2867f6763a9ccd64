/*
 * Keeps a ScrollIndicatorView and a ViewPager on the same position. A tab tap only moves the
 * pager. The pager's page-selected callback then marks the tab, scrolls it into view and reports
 * the old and new positions to the tab change listener. setAdapter asks the IndicatorAdapter for
 * one tab view per page, then gives the pager the adapter's fragment pager. setCurrentItem moves
 * both views directly.
 */
package com.evredor.sdk.View.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Joins a ScrollIndicatorView to a ViewPager: the adapter gives each tab's view and page
 * fragment; a tapped tab shows its page, a shown page selects its tab and is reported to the
 * OnTabChangeListener.
 */
public class IndicatorPresenter {

    private final ScrollIndicatorView indicatorView;
    private final ViewPager viewPager;
    private TabIndicator.OnTabChangeListener tabChangeListener;
    /**
     * Last page the pager reported; it starts at 0 and supplies the previous position passed to
     * the listener.
     */
    private int currentItem;

    public IndicatorPresenter(ScrollIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        indicatorView.setOnItemSelectListener(new ScrollIndicatorView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Only the pager is moved here; the tab follows through the page callback below.
                IndicatorPresenter.this.viewPager.setCurrentItem(position, true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int previous = currentItem;
                currentItem = position;
                IndicatorPresenter.this.indicatorView.setCurrentItem(position);
                if (tabChangeListener != null) {
                    tabChangeListener.onTabChange(previous, position);
                }
            }
        });
    }

    public void setAdapter(final IndicatorAdapter adapter) {
        // Tabs are built with a null convertView, so each one is a new view, one per adapter item.
        View[] tabs = new View[adapter.getCount()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = adapter.getView(i, null, indicatorView);
        }
        indicatorView.setTabs(tabs);
        viewPager.setAdapter(adapter.pagerAdapter);
        // Marks the tab of whatever page the pager shows after it gets the adapter.
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    public void setPreloadSize(int size) {
        // Number of pages kept alive on each side of the shown one; ViewPager treats values below
        // 1 as 1.
        viewPager.setOffscreenPageLimit(size);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
        indicatorView.setCurrentItem(item);
    }

    /**
     * Holds one listener: a new call replaces the old one, and null stops the reports.
     */
    public void setOnTabSelectListener(TabIndicator.OnTabChangeListener listener) {
        tabChangeListener = listener;
    }

    /**
     * Gives the tab views and page fragments.
     */
    public static abstract class IndicatorAdapter {

        /**
         * Package-private so setAdapter can give it to the ViewPager; it forwards each fragment
         * request and the count to the abstract methods.
         */
        final FragmentPagerAdapter pagerAdapter;

        public IndicatorAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragment(position);
                }

                @Override
                public int getCount() {
                    return IndicatorAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract Fragment getFragment(int position);

        public abstract View getView(int position, View convertView, ViewGroup container);
    }
}
