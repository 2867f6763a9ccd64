/*
 * Handles the empty-cart button: it posts a KeyValue naming the home fragment on the default
 * EventBus. It then starts MainActivity with that name as the "tag" extra and
 * FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing MainActivity.
 */
package com.evredor.jxmall.checkout.adapter;

import android.content.Intent;
import android.view.View;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.fragment.home.HomeFragment;

import org.greenrobot.eventbus.EventBus;

class ShopCarEmptyClickListener implements View.OnClickListener {
    final ShopCarAdapter adapter;

    ShopCarEmptyClickListener(ShopCarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        KeyValue kv = new KeyValue(HomeFragment.fragmentName);
        EventBus.getDefault().post(kv);
        Intent intent = new Intent(adapter.context, MainActivity.class);
        intent.putExtra("tag", HomeFragment.fragmentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapter.context.startActivity(intent);
    }
}
