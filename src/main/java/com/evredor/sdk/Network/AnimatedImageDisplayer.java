/*
 * Universal Image Loader displayer that always sets the loaded bitmap, then plays an animation
 * resource on the wrapped view. Whether it animates depends on where the image came from: network,
 * disc cache or memory cache. Each source has its own flag, fixed at construction.
 */
package com.evredor.sdk.Network;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class AnimatedImageDisplayer implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {
	
	private final int animationRes;
	private final boolean animateOnNetwork;
	private final boolean animateOnDiscCache;
	private final boolean animateOnMemoryCache;
	
	public AnimatedImageDisplayer(int animationRes) {
		// The one-argument form turns animation on for all three load sources.
		this(animationRes, true, true, true);
	}
	
	public AnimatedImageDisplayer(int animationRes, boolean animateOnNetwork, boolean animateOnDiscCache, boolean animateOnMemoryCache) {
		this.animationRes = animationRes;
		this.animateOnNetwork = animateOnNetwork;
		this.animateOnDiscCache = animateOnDiscCache;
		this.animateOnMemoryCache = animateOnMemoryCache;
	}

	/**
	 * 在Image Loader完成之后，调用动画显示图片
	 */
	@Override
	public void display(Bitmap bitmap, com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);
		// The bitmap is set first so the animation plays on the new image; a source whose flag is
		// false shows the image without animation.
		if((animateOnNetwork && loadedFrom == LoadedFrom.NETWORK) 
				|| (animateOnDiscCache && loadedFrom == LoadedFrom.DISC_CACHE)
				|| (animateOnMemoryCache && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
			animateView(imageAware.getWrappedView(), animationRes);
		}
	}
	
	/**
	 * 启动动画效果
	 */
	public static void animateView (View imageView, int animationRes) {
		// A null view is skipped quietly, so display never fails just because no view is attached.
		if (imageView != null) {
			imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), animationRes));
		}
	}
}
