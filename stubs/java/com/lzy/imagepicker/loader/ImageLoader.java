// Stand-in for the image picker library's loader.ImageLoader (com.lzy.imagepicker), which no
// registry serves: how the picker draws a picture file into a view (the app's GlideImageLoader).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
