// Stand-in for the share service's media.UMImage (com.umeng.socialize), which no registry serves:
// a picture to share; nothing is shared, so it keeps nothing.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }
}
