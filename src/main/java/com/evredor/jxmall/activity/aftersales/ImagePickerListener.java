/*
 * Handles the arbitration image chooser's callbacks. Adding opens the image picker, capped so the
 * selection totals at most three. The delete, preview and changed callbacks each ask the activity
 * to confirm deleting an index chosen from the current selection size.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;

import com.evredor.jxmall.view.IncludeAfterChooseView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

class ImagePickerListener implements IncludeAfterChooseView.OnAfterChooseListener {

    final InitiatArbitrationActivity activity;

    ImagePickerListener(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAdd() {
        // The picker limit is whatever is left of three, e.g. one image already selected allows
        // two more.
        ImagePicker.getInstance().setSelectLimit(3 - activity.pictureChooser.getSelImageList().size());
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, 110);
    }

    @Override
    public void onItemDelete() {
        if (activity.pictureChooser.getSelImageList().size() == 3) {
            activity.confirmDeleteImage(0);
        }
    }

    @Override
    public void onItemPreview() {
        // With three images index 1 is offered, with two images index 0; any other size does
        // nothing.
        if (activity.pictureChooser.getSelImageList().size() == 3) {
            activity.confirmDeleteImage(1);
        }
        if (activity.pictureChooser.getSelImageList().size() == 2) {
            activity.confirmDeleteImage(0);
        }
    }

    @Override
    public void onItemChanged() {
        // For one to three images the offered index is the last one, size minus one.
        if (activity.pictureChooser.getSelImageList().size() == 3) {
            activity.confirmDeleteImage(2);
        }
        if (activity.pictureChooser.getSelImageList().size() == 2) {
            activity.confirmDeleteImage(1);
        }
        if (activity.pictureChooser.getSelImageList().size() == 1) {
            activity.confirmDeleteImage(0);
        }
    }
}
