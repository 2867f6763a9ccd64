/*
 * Keeps the two tabs of DetailBottomFragment in step with its ViewPager. When a page is selected,
 * the description tab is highlighted for page 0 and the comment tab for any other page. It does
 * this by swapping the tabs' text colors and which underline view is visible, while the scroll
 * callbacks do nothing.
 */
package com.evredor.jxmall.fragment.goods;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.evredor.jxmall.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final DetailBottomFragment fragment;

    TabPageChangeListener(DetailBottomFragment fragment) {
        super();
        this.fragment = fragment;
    }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

    @Override
    public void onPageSelected(int position)
    {
        // Only two states are drawn, so any position other than 0, such as 1 or 2, highlights
        // comments.
        if(position == 0)
        {
            fragment.descTab.setTextColor(fragment.getResources().getColor(R.color.pub_color));
            fragment.commentTab.setTextColor(fragment.getResources().getColor(R.color.default_black));
            // getView() is non-null only while the fragment's view exists, so this assumes pages
            // change only while it is shown.
            fragment.getView().findViewById(R.id.item_desc_selected_line).setVisibility(View.VISIBLE);
            fragment.getView().findViewById(R.id.item_comment_selected_line).setVisibility(View.INVISIBLE);
        } else
        {
            fragment.commentTab.setTextColor(fragment.getResources().getColor(R.color.pub_color));
            fragment.descTab.setTextColor(fragment.getResources().getColor(R.color.default_black));
            fragment.getView().findViewById(R.id.item_desc_selected_line).setVisibility(View.INVISIBLE);
            fragment.getView().findViewById(R.id.item_comment_selected_line).setVisibility(View.VISIBLE);
        }
    }
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
