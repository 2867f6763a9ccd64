/*
 * Full-screen image pager. The picture list comes serialized in the launching intent and is handed
 * to a PhotoPagerAdapter, with the activity itself as that adapter's tap listener. A page-change
 * listener keeps the counter text in step with whichever page the pager shows.
 */
package com.evredor.jxmall.activity.image;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.photo.PhotoPagerAdapter;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Image.ImageItem;

import java.util.ArrayList;

/**
 * 查看大图: pages through the pictures given in "extra_image_items", starting at
 * "selected_image_position", with an "n/m" counter. A tap on a picture closes the screen.
 */
public class ShowBigPictureActivity extends BaseFragmentActivity implements PhotoPagerAdapter.PhotoTapListener {
    private ViewPager viewPager;
    private TextView pageText;
    private ArrayList<ImageItem> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_picture);
        // The cast is unchecked. A missing extra yields null, which is replaced by an empty list
        // so the adapter and the counter's size() call always have a list to use.
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_image_items");
        if (images == null) {
            images = new ArrayList<>();
        }
        // Without the extra, the first picture is shown.
        int position = getIntent().getIntExtra("selected_image_position", 0);
        pageText = (TextView) findViewById(R.id.big_picture_page);
        viewPager = (ViewPager) findViewById(R.id.big_picture_pager);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, images);
        adapter.setPhotoTapListener(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showPage(page);
            }
        });
        // Jumps without animation. ViewPager clamps an out-of-range position into 0..count-1.
        viewPager.setCurrentItem(position, false);
        // Reads back the pager's actual item instead of reusing position, so the counter matches
        // the clamped page: position 5 with three images shows 3/3.
        showPage(viewPager.getCurrentItem());
    }

    private void showPage(int page) {
        // Page indices start at 0 and the counter at 1, so page 0 of four pictures reads 1/4.
        pageText.setText((page + 1) + "/" + images.size());
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }
}
