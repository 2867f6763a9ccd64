/*
 * Gives an image-picker library a loader that shows local files through Glide, with a default
 * image as placeholder and on error.
 */
package com.evredor.jxmall.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evredor.jxmall.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    /**
     * The path is taken as a local file path and turned into a file URI before loading.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

        //注意：DiskCacheStrategy.ALL 使用后，Glide 会缓存原始图片和转换后的图片。
        com.bumptech.glide.Glide.with(activity).load(Uri.fromFile(new File(path))).error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
