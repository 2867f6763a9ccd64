package com.evredor.sdk.Base;

import android.app.Application;
import android.content.Context;

import com.evredor.sdk.DataCenter.User.UserApi;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's Application: starts the SDK (request queue, stored-session login) and the image
 * loader, and fetches the wap site address the share and service pages build on.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        SdkManager.getInstance().init(this, "YOUR_APP_ID", "YOUR_APP_KEY");
        UserApi.getWapSiteUrl(new ApplicationCallbackAdapter(this));
    }
}
