/*
 * Holds SDK-wide setup in a lazily created singleton whose context, app id and key are static
 * fields. init stores these values, initializes NetworkClient and ImageLoaderHelper with the
 * context, and, when UserApi reports a login, sends customerLogin so LoginResponseCallback can
 * store the new token and session. setDebugMode switches Logger output, and release clears the
 * stored state and the singleton.
 */
package com.evredor.sdk.Base;

import android.content.Context;

import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

public class SdkManager {

    public static Context context;
    public static String appId;
    public static String appKey;

    private boolean debugMode = false;

    // 类单例实现
    private static SdkManager instance;
    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    /**
     * 类初始化设置常用参数
     * @param context
     * @param appId
     * @param appKey
     */
    public void init(Context context, String appId, String appKey) {
        // These are static fields assigned through the instance, so the values are shared by every
        // SdkManager, including one created after release.
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;

        // 初始化网络
        NetworkClient.getInstance().init(context);
        // 初始化图片加载器
        ImageLoaderHelper.getInstance().init(context);

        // 如果Session已保存, 调用Login接口保存
        if (UserApi.isLoggedIn()) {
            MKNetworkWrap.getInstance().customerLogin(new LoginResponseCallback(this));
        }

    }

    /**
     * 设置开发模式
     * @param debugMode
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        // Debug mode also switches logging globally through the static Logger flag.
        Logger.enabled = debugMode;
    }

    /**
     * 释放所有
     */
    public void release() {
        appId = null;
        context = null;
        // After this, the next getInstance call builds a fresh manager.
        instance = null;
    }
}
