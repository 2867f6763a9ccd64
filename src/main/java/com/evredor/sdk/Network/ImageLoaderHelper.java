/*
 * Wraps the Universal Image Loader singleton to show images in ImageViews, behind a network rule.
 * Images load only when the stored "wifichecked" preference is true (its default) or the active
 * network is Wi-Fi. The plain, fade-animated and rounded-corner variants each build their
 * DisplayImageOptions per call, and the rounded variant skips the network rule. The helper is a
 * lazily created singleton that holds no image state, so the ImageLoader singleton must be
 * initialized before any of these calls.
 */
package com.evredor.sdk.Network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.evredor.sdk.Base.BaseApplication;
import com.evredor.sdk.util.PreferenceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class ImageLoaderHelper {

	private static ImageLoaderHelper instance = null;

	public static ImageLoaderHelper getInstance() {

		// Double-checked creation: the outer check avoids locking once the instance exists, and
		// the inner check stops two threads that both saw null from each creating an instance.
		if (instance == null) {
			synchronized (ImageLoaderHelper.class) {
				if (instance == null) {
					instance = new ImageLoaderHelper();
				}
			}
		}

		return instance;
	}

	public void init(Context context) {
	}

	public void displayImage(String uri, ImageView view, boolean needAnim) {
		// When the preference is false and there is no Wi-Fi, nothing is loaded and the view keeps
		// its current image.
		if (PreferenceUtil.getBoolean("wifichecked", true) || isWifiConnected()) {// 需要先判断是否正确网络

			if (needAnim) {
				// The animated path caches in memory and on disc and follows EXIF orientation; it
				// fades in for every load source, because the one-argument displayer enables all
				// three.
				DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.considerExifParams(true)
					.displayer(new AnimatedImageDisplayer(com.app.res.R.anim.fast_fade_in))
					.build();
				ImageLoader.getInstance().displayImage(uri, view, options);
			} else {
				// The non-animated path checks the same network rule again inside loadImageIfWifi
				// before loading.
				displayImageNoCheck(uri, view);
			}
			
		}
	}

	public void displayImageNoCheck(String uri, ImageView view) {
		loadImageIfWifi(uri, view);
	}

	public void loadImageIfWifi(String uri, ImageView view) {
		if (PreferenceUtil.getBoolean("wifichecked", true)
				|| isWifiConnected()) {// 需要先判断是否正确网络
			ImageLoader.getInstance().displayImage(uri, view);
		}
	}

	public int getDiskCacheFileCount() {
		File dir = ImageLoader.getInstance().getDiskCache().getDirectory();
		// The count covers every entry listed in the cache directory, not only files the current
		// session wrote.
		return dir.listFiles().length;
	}

	public void displayRoundedImage(String uri, ImageView view,
											int cornerRadiusPx) {
		// Rounded images cache in memory and on disk, and they load whatever the network type or
		// the wifichecked preference.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(cornerRadiusPx))
				.build();
		ImageLoader.getInstance().displayImage(uri, view, options);
	}

	public boolean isWifiConnected() {
		ConnectivityManager manager = (ConnectivityManager) BaseApplication
				.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null active network (no connection) or any type other than Wi-Fi gives false.
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}

}
