package com.evredor.jxmall.fragment.shoppingcart;

import android.content.Intent;
import android.view.View;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.fragment.home.HomeFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 功   能：回到首页按钮点击事件
 */
class GoHomeClickListener implements View.OnClickListener {

    final CartFragment fragment;

    GoHomeClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The home fragment's name is posted as a KeyValue on the default EventBus.
        EventBus.getDefault().post(new KeyValue(HomeFragment.fragmentName));
        // As the adapter's empty-cart row does: MainActivity switches to the tab named in "tag".
        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        intent.putExtra("tag", HomeFragment.fragmentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
