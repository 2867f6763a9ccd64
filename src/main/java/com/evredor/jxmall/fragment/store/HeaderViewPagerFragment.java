/*
 * Base for store tab fragments. It hands the header-scroll helper its scrollable view and overlays
 * a loading layout on the activity's content area.
 */
package com.evredor.jxmall.fragment.store;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evredor.jxmall.R;

/**
 * Header嵌入ViewPager的Fragment基类，主要用来给外部提供ViewPager中的主View。
 */
@SuppressLint("ValidFragment")
public abstract class HeaderViewPagerFragment extends Fragment implements com.lzy.widget.HeaderScrollHelper.ScrollableContainer {

    protected FrameLayout contentLayout;
    protected View loadingView;

    public void showLoading(boolean isListView) {
        // Does nothing while the fragment has no activity or window, since both lookups below need
        // them.
        if (getActivity() == null || getActivity().getWindow() == null) return;
        if (contentLayout == null) {
            contentLayout = (FrameLayout) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        }

        int visibility = isListView ? View.VISIBLE : View.GONE;
        loadingView.findViewById(R.id.cover).setVisibility(visibility);

        // Removing first keeps a repeated call from adding the view twice, which addView would
        // reject, and puts the overlay back on top.
        contentLayout.removeView(loadingView);
        contentLayout.addView(loadingView);
    }

    public void hideLoading() {
        if (contentLayout != null) {
            contentLayout.removeView(loadingView);
        }
    }

    public boolean isLoadingShowing() {
        // indexOfChild returns -1 when the overlay is not attached.
        return contentLayout != null && -1 != contentLayout.indexOfChild(loadingView);
    }
}
