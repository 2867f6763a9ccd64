/*
 * Opens ReNewActivity with no extras when the home screen's renew button is tapped. HomeFragment
 * attaches this listener in onActivityCreated.
 */
package com.evredor.jxmall.fragment.home;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.ReNewActivity;

class RenewClickListener implements android.view.View.OnClickListener {

    final HomeFragment fragment;

    RenewClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent _intent = new Intent(fragment.getActivity(), ReNewActivity.class);
        fragment.startActivity(_intent);
    }
}
