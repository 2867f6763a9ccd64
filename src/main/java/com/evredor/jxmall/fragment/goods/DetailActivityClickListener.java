/*
 * Click listener that asks the hosting DetailActivity to show comments; the cast needs the
 * fragment attached to a DetailActivity.
 */
package com.evredor.jxmall.fragment.goods;

import android.view.View;

import com.evredor.jxmall.activity.goods.DetailActivity;

class DetailActivityClickListener implements View.OnClickListener {
    final DetailTopFragment fragment;

    DetailActivityClickListener(DetailTopFragment fragment) {
        super();
    	this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((DetailActivity)fragment.getActivity()).showComments();
    }
}
