/*
 * Opens ShowBigPictureActivity on the pictures of an order-show entry. Each click wraps up to the
 * first nine picture URLs as ImageItem paths and passes them with the tapped position.
 */
package com.evredor.jxmall.fragment.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.image.ShowBigPictureActivity;
import com.evredor.sdk.DataCenter.Image.ImageItem;
import com.evredor.sdk.DataCenter.Item.Model.OrderShowPicModel;

import java.util.ArrayList;

class ProductImageClickListener implements View.OnClickListener {
    final DetailTopFragment fragment;
    final OrderShowPicModel[] models;
    /**
     * Index of the tapped picture in models, passed unchanged as the selected position.
     */
    final int position;
    
    ProductImageClickListener(DetailTopFragment fragment, OrderShowPicModel[] models, int position) {
        super();
    	this.fragment = fragment;
        this.models = models;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
    	ArrayList<ImageItem> items = new ArrayList<ImageItem>();
        // Capped at nine, e.g. with 12 models only indices 0 to 8 are sent, and with 4 models all
        // 4 are sent.
        for(int i = 0; i < models.length && i < 9; i++) {
        	OrderShowPicModel picModel = models[i];
        	ImageItem item = new ImageItem();
            item.setPath(picModel.getPicUrl());
            items.add(item);
        }
        Intent intent = new Intent(fragment.getActivity(), ShowBigPictureActivity.class);
        intent.putExtra("extra_image_items", items);
        intent.putExtra("selected_image_position", position);
        fragment.startActivity(intent);
    }
}
