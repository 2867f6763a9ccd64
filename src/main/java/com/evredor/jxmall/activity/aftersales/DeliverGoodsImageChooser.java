/*
 * Answers the picture-chooser events of DeliverGoodsActivity, which keeps at most three pictures.
 * Adding opens the image picker capped at 3 minus the pictures already chosen, so 1 chosen leaves
 * room for 2. Delete, preview and change events each ask the activity to confirm deleting one
 * slot, with the slot picked from the current selection count.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;

import com.evredor.jxmall.view.IncludeAfterChooseView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

// OnAfterChooseListener implementation for DeliverGoodsActivity.
class DeliverGoodsImageChooser implements IncludeAfterChooseView.OnAfterChooseListener {

    final DeliverGoodsActivity activity;

    DeliverGoodsImageChooser(DeliverGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAdd() {

        // 打开选择,本次允许选择的数量
        ImagePicker.getInstance().setSelectLimit(3 - activity.pictureChooser.getSelImageList().size());
        // Picked images come back to the activity's result callback under request code 110.
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, 110);

    }

    @Override
    public void onItemDelete() {

        // Delete acts only when all three slots are filled and targets slot 0. Preview targets
        // count minus 2 and change targets count minus 1, so with 2 pictures preview asks for 0
        // and change asks for 1.
        if (activity.pictureChooser.getSelImageList().size() == 3) {

            activity.confirmDeletePhoto(0);

        }

    }

    @Override
    public void onItemPreview() {

        if (activity.pictureChooser.getSelImageList().size() == 3) {

            activity.confirmDeletePhoto(1);

        }

        if (activity.pictureChooser.getSelImageList().size() == 2) {

            activity.confirmDeletePhoto(0);

        }

    }

    @Override
    public void onItemChanged() {

        if (activity.pictureChooser.getSelImageList().size() == 3) {

            activity.confirmDeletePhoto(2);

        }

        if (activity.pictureChooser.getSelImageList().size() == 2) {

            activity.confirmDeletePhoto(1);

        }

        if (activity.pictureChooser.getSelImageList().size() == 1) {

            activity.confirmDeletePhoto(0);

        }

    }

}
