/*
 * Fades the hosting DetailActivity's title bar from transparent to opaque white as
 * DetailTopFragment's scroll view moves down.
 */
package com.evredor.jxmall.fragment.goods;

import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.view.ObservableScrollView;

class ScrollAlphaListener implements ObservableScrollView.OnScrollViewListener {
    final DetailTopFragment fragment;

    ScrollAlphaListener(DetailTopFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
    	ColorDrawable background = new ColorDrawable(fragment.getResources().getColor(R.color.white));
        int offset;
        int alpha;
        // Offset is y/5 clamped to 0..100 and used as a percent, e.g. y=250 gives 50 and alpha
        // 127, y of 500 or more is fully opaque, and negative overscroll clamps to 0.
        if(y / 5 < 0)
            offset = 0;
        else
            offset = y / 5;
        if(offset > 100)
            alpha = 100;
        else
            alpha = offset;
        background.setAlpha((int)(((float)alpha / 100F) * 255F));
        // The cast needs the fragment hosted by a DetailActivity.
        RelativeLayout titlebar = ((DetailActivity)fragment.getActivity()).titlebar;
        titlebar.setBackgroundDrawable(null);
        titlebar.setBackgroundDrawable(background);
    }
}
