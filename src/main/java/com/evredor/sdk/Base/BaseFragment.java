/*
 * Puts a loading layout over the host activity's content frame and takes it off again. showLoading
 * caches the frame and the inflated layout in fields, so every later call reuses one view.
 * hideLoading and dismissLoading remove it. Unlike the activity base, these methods do not switch
 * threads, so they have to be called on the UI thread.
 */
package com.evredor.sdk.Base;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.res.R;

/**
 * Base of the app's fragments: the loading overlay over the activity's content frame.
 */
public class BaseFragment extends Fragment {

    protected FrameLayout contentLayout;
    protected View loadingView;

    /**
     * Does nothing while detached; isListView shows the overlay's cover view.
     */
    public void showLoading(boolean isListView) {
        if (getActivity() == null || getActivity().getWindow() == null) return;
        if (contentLayout == null) {
            contentLayout = (FrameLayout) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        }
        loadingView.findViewById(R.id.cover).setVisibility(isListView ? View.VISIBLE : View.GONE);
        // Removing the view first stops a repeated call from adding the same view twice, which
        // would throw because a view can have only one parent. It also brings the overlay back to
        // the top.
        contentLayout.removeView(loadingView);
        contentLayout.addView(loadingView);
    }

    public void hideLoading() {
        // contentLayout is null until showLoading has got past its early return.
        if (contentLayout != null) {
            contentLayout.removeView(loadingView);
        }
    }

    public void dismissLoading() {
        hideLoading();
    }
}
