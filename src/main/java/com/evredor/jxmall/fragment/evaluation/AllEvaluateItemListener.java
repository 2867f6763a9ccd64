/*
 * Turns taps in the evaluation list into navigation. A row tap opens DetailActivity with the row's
 * product uuid. A picture tap opens ShowBigPictureActivity with that row's pictures and the tapped
 * index. Both look up the row by position in the adapter's evaluation list, which the callback
 * sets to the fragment's evaluationList.
 */
package com.evredor.jxmall.fragment.evaluation;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.image.ShowBigPictureActivity;
import com.evredor.jxmall.evaluation.EvaluationAdapter;
import com.evredor.sdk.DataCenter.Image.ImageItem;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationListModel;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;

import java.util.ArrayList;

class AllEvaluateItemListener implements EvaluationAdapter.EvaluationListener {

    final AllEvaluateFragment fragment;

    AllEvaluateItemListener( AllEvaluateFragment allEvaluateFragment ) {
        this.fragment = allEvaluateFragment;
    }

    @Override
    public void onItemClick( View view, int i ) {
        // Position i indexes the adapter's list, so it must match the order in which rows were
        // passed to setEvaluationList.
        EvaluationListModel AllEvaluateFragment = this.fragment.adapter.getEvaluationList().get(i);
        Intent intent = new Intent(this.fragment.getActivity(), DetailActivity.class);
        intent.putExtra("item_uid", AllEvaluateFragment.getOdm().getProductUuid());
        this.fragment.startActivity(intent);
    }

    @Override
    public void onClick( View view ) {

    }

    //ShowBigPictureActivity
    @Override
    public void onPictureClick( View view, int imagePosition, int itemPosition ) {
        ArrayList<ImageItem> imageList = new ArrayList<>();
        EvaluationPictureModel[] pictureModels = this.fragment.adapter.getEvaluationList().get(itemPosition).getPicList();
        // Copies at most nine picture URLs: a row with 12 pictures yields items for indices 0 to 8
        // only.
        for (int j = 0; j < pictureModels.length && j < 9; j++) {
            ImageItem imageItem = new ImageItem();
            imageItem.setPath(pictureModels[j].getPicUrl());
            imageList.add(imageItem);
        }

        Intent intent = new Intent(this.fragment.getActivity(), ShowBigPictureActivity.class);
        intent.putExtra("extra_image_items", imageList);
        // The tapped picture index is passed unchanged as the selected image position.
        intent.putExtra("selected_image_position", imagePosition);
        this.fragment.startActivity(intent);
    }
}
