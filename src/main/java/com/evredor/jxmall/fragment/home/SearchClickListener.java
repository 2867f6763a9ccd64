/*
 * Opens SearchActivity with no extras when the home screen's search area is tapped. HomeFragment
 * sets this listener in setUpListeners, after initViews has found the view.
 */
package com.evredor.jxmall.fragment.home;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.goods.SearchActivity;

class SearchClickListener implements android.view.View.OnClickListener {

    final HomeFragment fragment;

    SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent _intent = new Intent(fragment.getActivity(), SearchActivity.class);
        fragment.startActivity(_intent);
    }
}
