/*
 * Handles the add, delete, preview and change events of the complaint image chooser for
 * ApplyForComplaintActivity, with three pictures in total as the limit. Adding opens the library's
 * image grid, limited to the slots still free. Each of the other events derives an index from the
 * current size of chooseView's selected list and passes it to confirmDeleteImage.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;

import com.evredor.jxmall.view.IncludeAfterChooseView;
import com.lzy.imagepicker.ui.ImageGridActivity;

class ComplaintImageChooserListener implements IncludeAfterChooseView.OnAfterChooseListener {
    final ApplyForComplaintActivity activity;

    ComplaintImageChooserListener(ApplyForComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAdd() {
        // With one picture already chosen the limit is 3 - 1 = 2, and the grid is started with
        // request code 110.
        com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(3 - activity.chooseView.getSelImageList().size()); // at most three pictures in total
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, 110);
    }

    @Override
    public void onItemDelete() {
        // The index is the size minus three, so only a full list of three makes a call, with index
        // 0.
        if (activity.chooseView.getSelImageList().size() == 3) {
            activity.confirmDeleteImage(0);
        }
    }

    @Override
    public void onItemPreview() {
        // The index is the size minus two: three pictures give 1 and two give 0. The checks are
        // separate ifs, so each one reads the size again after any earlier call.
        if (activity.chooseView.getSelImageList().size() == 3) {
            activity.confirmDeleteImage(1);
        }
        if (activity.chooseView.getSelImageList().size() == 2) {
            activity.confirmDeleteImage(0);
        }
    }

    @Override
    public void onItemChanged() {
        // The index is the size minus one for sizes 3, 2 and 1, and an empty list makes no call.
        if (activity.chooseView.getSelImageList().size() == 3) {
            activity.confirmDeleteImage(2);
        }
        if (activity.chooseView.getSelImageList().size() == 2) {
            activity.confirmDeleteImage(1);
        }
        if (activity.chooseView.getSelImageList().size() == 1) {
            activity.confirmDeleteImage(0);
        }
    }
}
