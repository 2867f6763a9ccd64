/*
 * Relays a tap on a photo page, with its view and coordinates, to the owning adapter's
 * tapListener; it reads that field at tap time and ignores the tap when the field is null.
 */
package com.evredor.jxmall.photo;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapForwarder implements PhotoViewAttacher.OnPhotoTapListener {
    final PhotoPagerAdapter owner;

    PhotoTapForwarder(PhotoPagerAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if(owner.tapListener != null)
            owner.tapListener.onPhotoTap(view, x, y);
    }
}
