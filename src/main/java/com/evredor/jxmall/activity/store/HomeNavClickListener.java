/*
 * Leaves the store home screen for the main screen's home tab, passing the home fragment's name as
 * the "tag" extra.
 */
package com.evredor.jxmall.activity.store;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.fragment.home.HomeFragment;

/**
 * 类描述：点击回到首页
 */
class HomeNavClickListener implements View.OnClickListener {

    final StoreHomeActivity activity;

    HomeNavClickListener(StoreHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跳转到首页
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("tag", HomeFragment.fragmentName);
        // CLEAR_TOP reuses an existing MainActivity by dropping the activities above it; finish()
        // then closes this screen too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

}
