// Stand-in for the photo-view library's PhotoViewAttacher (uk.co.senab.photoview), which no
// registry serves; the app only uses its tap listener.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /** x and y are the tap's place within the picture, from 0 to 1. */
        void onPhotoTap(View view, float x, float y);
    }
}
