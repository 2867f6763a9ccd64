/*
 * Opens LoveHomeActivity with no extras when the home screen's love-home button is tapped.
 * HomeFragment attaches this listener in onActivityCreated.
 */
package com.evredor.jxmall.fragment.home;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.LoveHomeActivity;

class LoveHomeClickListener implements android.view.View.OnClickListener {

    final HomeFragment fragment;

    LoveHomeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent _intent = new Intent(fragment.getActivity(), LoveHomeActivity.class);
        fragment.startActivity(_intent);
    }
}
