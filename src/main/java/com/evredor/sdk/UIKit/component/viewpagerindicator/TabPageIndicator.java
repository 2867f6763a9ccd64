/*
 * Builds one tab per adapter page and keeps the pager and the tab row in step. setViewPager must
 * run first, and again whenever the adapter's pages change, because only it creates the tabs and
 * stores the pager that setCurrentItem uses. Tab clicks and the pager's page-selected callback
 * both lead into setCurrentItem, which moves the pager and marks only the tab at that index as
 * selected.
 */
package com.evredor.sdk.UIKit.component.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. Tapping a
 * tab shows its page; tapping the tab already shown reports it to the OnTabClickListener. A page
 * shown any other way selects its tab.
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * Sole child of the scroll view, holding one TextView per page in page order, so a child's
     * index equals its page position.
     */
    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private OnTabClickListener tabReselectedListener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        // Wrap-content width lets the row grow wider than the screen so the scroll view can scroll
        // it.
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabLayout.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 12 dp converted to pixels and truncated: at density 2.0 that is 24 px left and right and
        // 12 px top and bottom; at 1.5 it is 18 and 9.
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs before setCurrentItem moves the pager, so the listener fires
                    // only when the tapped tab's page was already showing.
                    if (viewPager.getCurrentItem() == index && tabReselectedListener != null) {
                        tabReselectedListener.onTabClick(index);
                    }
                    setCurrentItem(index);
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Replaces a listener set earlier through this method; it makes a page shown by swipe or
        // key select its tab as well.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
        // Marks the starting tab, since no page-selected callback reports the page already shown.
        setCurrentItem(pager.getCurrentItem());
    }

    /**
     * viewPager is null until setViewPager has run; an item that has no tab leaves every tab
     * deselected.
     */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == item);
        }
    }

    public void setOnTabReselectedListener(OnTabClickListener listener) {
        tabReselectedListener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
