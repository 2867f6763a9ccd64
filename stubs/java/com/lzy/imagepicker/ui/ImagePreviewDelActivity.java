// Stand-in for the image picker library's ui.ImagePreviewDelActivity (com.lzy.imagepicker), which
// no registry serves; written from this app's callers. It shows the pictures given under
// "extra_image_items", starting at "selected_image_position"; tapping the picture shows the next,
// the delete button (android.R.id.button1) removes the one shown, and leaving (back, or deleting
// the last) returns the pictures left with result code 1005 under "extra_image_items".
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImagePreviewDelActivity extends Activity implements View.OnClickListener {
    private ArrayList<ImageItem> images;
    private int current;
    private ImageView imageView;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (images == null) images = new ArrayList<>();
        current = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        ImageButton delete = new ImageButton(this);
        delete.setId(android.R.id.button1);
        delete.setImageResource(android.R.drawable.ic_menu_delete);
        delete.setOnClickListener(this);
        imageView = new ImageView(this);
        imageView.setId(android.R.id.icon);
        imageView.setOnClickListener(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(delete);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCurrent();
    }

    private void showCurrent() {
        if (images.isEmpty()) {
            onBackPressed();
            return;
        }
        current = Math.max(0, Math.min(current, images.size() - 1));
        ImageGridActivity.show(this, images.get(current).path, imageView, getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    public void onClick(View v) {
        if (v == imageView) {
            current = (current + 1) % images.size();
        } else {
            images.remove(current);
        }
        showCurrent();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }
}
