/*
 * Pages through full-screen zoomable photos. Each page is a new PhotoView built on demand for one
 * ImageItem; its path goes to the image loader's Wi-Fi-gated load call, and its taps reach
 * tapListener through a PhotoTapForwarder. Pages are added to and removed from the container
 * directly, and the view itself serves as the page key.
 */
package com.evredor.jxmall.photo;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.sdk.DataCenter.Image.ImageItem;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.Utils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {
    private ArrayList<ImageItem> images = new ArrayList<>();
    private ImagePicker imagePicker;
    private Activity activity;
    private int screenWidth;
    private int screenHeight;
    public PhotoTapListener tapListener;

    public interface PhotoTapListener{
        public void onPhotoTap(View view, float x, float y);
    }

    /**
     * Swaps the list without notifying the pager, so the caller notifies it afterwards.
     */
    public void setImages(ArrayList<ImageItem> images) {
        this.images = images;
    }

    public PhotoPagerAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.activity = activity;this.images = images;
        DisplayMetrics dm = Utils.getScreenPix(activity);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        imagePicker = ImagePicker.getInstance();
    }

    public void setPhotoTapListener(PhotoTapListener tapListener){
        this.tapListener = tapListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        ImageItem imageItem = images.get(position);
        ImageLoaderHelper.getInstance().loadImageIfWifi(imageItem.path, photoView);

        // Each page gets its own forwarder, but all of them read the adapter's current
        // tapListener, so the listener can be set after pages exist.
        photoView.setOnPhotoTapListener(new PhotoTapForwarder(this));
        container.addView(photoView);
        return photoView;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 返回 POSITION_NONE，刷新数据时重建所有页面
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
