/*
 * Opens SearchActivity from the search box with no extras, using the fragment's activity as the
 * intent's context.
 */
package com.evredor.jxmall.fragment.categorise;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.goods.SearchActivity;

class SearchClickListener implements View.OnClickListener {

    final CateFragment fragment;

    SearchClickListener(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        fragment.startActivity(intent);
    }
}
