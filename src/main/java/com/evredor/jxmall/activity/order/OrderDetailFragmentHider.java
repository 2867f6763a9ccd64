/*
 * Click handler on the order detail screen that dismisses the pay type fragment when it is
 * showing. The fragment slides out at the bottom and the background layout fades out and is
 * hidden.
 */
package com.evredor.jxmall.activity.order;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evredor.jxmall.R;

class OrderDetailFragmentHider implements View.OnClickListener {
    final OrderDetailActivity orderDetailActivity;

    OrderDetailFragmentHider(OrderDetailActivity activity) {
        orderDetailActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (orderDetailActivity.payTypeFragment != null && orderDetailActivity.payTypeFragment.isVisible()) {
            FragmentTransaction transaction = orderDetailActivity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, at the cost of that change not being restored.
            transaction.setTransition(8194).remove(orderDetailActivity.payTypeFragment).commitAllowingStateLoss();
            Animation animation = AnimationUtils.loadAnimation(orderDetailActivity, R.anim.fast_fade_out);
            orderDetailActivity.backgroundLayout.startAnimation(animation);
            // The fade is started first, then the layout is set to GONE.
            orderDetailActivity.backgroundLayout.setVisibility(View.GONE);
        }
    }
}
