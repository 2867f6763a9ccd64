/*
 * Opens a full-screen picture viewer when an image in a comment row is tapped. onItemClick reads
 * the tapped comment from the fragment's adapter and copies up to nine of its picture URLs into
 * ImageItem objects. It then starts ShowBigPictureActivity with that list and the tapped picture's
 * position.
 */
package com.evredor.jxmall.fragment.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.image.ShowBigPictureActivity;
import com.evredor.jxmall.product.adapter.CommentAdapter;
import com.evredor.sdk.DataCenter.Image.ImageItem;
import com.evredor.sdk.DataCenter.Item.Model.OrderShowPicModel;

import java.util.ArrayList;

class CommentImageListener implements CommentAdapter.CommentAdapterListener{

    final ProductCommentFragment fragment;

    CommentImageListener(ProductCommentFragment fragment){
        this.fragment = fragment;
    }

    /**
     * index picks the comment in the adapter's list, and position is the tapped picture within
     * that comment; position is passed on unchanged as the viewer's starting item.
     */
    @Override
    public void onItemClick(View view, int position,int index) {
        ArrayList<ImageItem> files = new ArrayList<>();
        OrderShowPicModel[] picModels = fragment.commentAdapter.getComments().get(index).getPicList();
        // at most nine pictures are shown
        for (int i = 0; i < picModels.length && i <9; i++) {
            ImageItem file = new ImageItem();
            file.setPath(picModels[i].getPicUrl());
            files.add(file);
        }
        Intent intent = new Intent(fragment.getActivity(), ShowBigPictureActivity.class);
        intent.putExtra("extra_image_items", files);
        intent.putExtra("selected_image_position", position);
        fragment.startActivity(intent);
    }

    @Override
    public void onClick(View view) {

    }
}
