/*
 * Clears the cache when a SettingActivity view is clicked, then reads the new total size and shows
 * it in the activity's cacheSizeText.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

import com.evredor.jxmall.utils.CacheUtils;
import com.evredor.sdk.Network.ImageLoaderHelper;

class CacheClearClickListener
implements View.OnClickListener {
    final SettingActivity activity;

    CacheClearClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        CacheUtils.clearCache(this.activity);
        // If reading the size throws, the label still gets this starting value instead of keeping
        // the old size.
        String cacheSize = "";
        try {
            cacheSize = CacheUtils.getTotalCacheSize(this.activity);
            ImageLoaderHelper.getInstance().getDiskCacheFileCount();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.activity.cacheSizeText.setText(cacheSize);
    }
}
