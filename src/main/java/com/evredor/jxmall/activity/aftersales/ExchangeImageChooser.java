/*
 * Answers the picture-chooser events of ApplyForExchangeActivity, where the picture total is
 * getImageCount() plus the size of getSelImageList(), at most three. Adding opens the image picker
 * capped by that total. Delete, preview and change open chooseView's delete dialog with arguments
 * derived from the total. Each dialog call passes the event code as its second argument (delete 0,
 * preview 1, change 2) and getImageCount() as its third.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;

import com.evredor.jxmall.view.IncludeAfterChooseView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

// OnAfterChooseListener implementation for ApplyForExchangeActivity.
class ExchangeImageChooser implements IncludeAfterChooseView.OnAfterChooseListener {

    final ApplyForExchangeActivity activity;

    ExchangeImageChooser(ApplyForExchangeActivity activity) {
        this.activity = activity;
    }

    /**
     * The picker limit keeps selected plus existing images at 3 at most: with 1 already counted,
     * the picker allows 2 more.
     */
    @Override
    public void onItemAdd() {

        // 打开选择,本次允许选择的数量
        ImagePicker.getInstance().setSelectLimit(3 - activity.chooseView.getSelImageList().size()
                - activity.chooseView.getImageCount());
        // Both counts shrink the cap: 1 selected plus 1 counted by getImageCount leaves a limit of
        // 1. The picks come back under request code 110.
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, 110);
    }

    @Override
    public void onItemDelete() {

        // Only a full total of 3 opens a dialog here, and the first argument is then 0.
        if (activity.chooseView.getSelImageList().size()
                + activity.chooseView.getImageCount() == 3) {

            // The ladder just forwards getImageCount() as the third argument; a count outside 0 to
            // 3 opens no dialog.
            if (activity.chooseView.getImageCount() == 0) {

                activity.chooseView.showDeleteDialog(0, 0, 0);

            }else if (activity.chooseView.getImageCount() == 1) {

                activity.chooseView.showDeleteDialog(0, 0, 1);

            } else if (activity.chooseView.getImageCount() == 2){

                activity.chooseView.showDeleteDialog(0, 0, 2);

            } else if (activity.chooseView.getImageCount() == 3){

                activity.chooseView.showDeleteDialog(0, 0, 3);

            }

        }

    }

    @Override
    public void onItemPreview() {

        // The first argument is the total minus 2: a total of 3 passes 1, a total of 2 passes 0,
        // and a total of 1 or 0 opens nothing.
        if (activity.chooseView.getSelImageList().size()
                + activity.chooseView.getImageCount() == 3) {

            if (activity.chooseView.getImageCount() == 0) {

                activity.chooseView.showDeleteDialog(1, 1, 0);

            }else if (activity.chooseView.getImageCount() == 1) {

                activity.chooseView.showDeleteDialog(1, 1, 1);

            } else if (activity.chooseView.getImageCount() == 2){

                activity.chooseView.showDeleteDialog(1, 1, 2);

            } else if (activity.chooseView.getImageCount() == 3){

                activity.chooseView.showDeleteDialog(1, 1, 3);

            }

        }

        if (activity.chooseView.getSelImageList().size()
                + activity.chooseView.getImageCount() == 2) {

            // With a total of 2 the count can only be 0, 1 or 2, so the ladder stops at 2.
            if (activity.chooseView.getImageCount() == 0) {

                activity.chooseView.showDeleteDialog(0, 1, 0);

            }else if (activity.chooseView.getImageCount() == 1) {

                activity.chooseView.showDeleteDialog(0, 1, 1);

            } else if (activity.chooseView.getImageCount() == 2){

                activity.chooseView.showDeleteDialog(0, 1, 2);

            }

        }
    }

    @Override
    public void onItemChanged() {

        // Here the first argument is the total minus 1, the last position: 3 passes 2, 2 passes 1,
        // 1 passes 0, and an empty total opens nothing.
        if (activity.chooseView.getSelImageList().size()
                + activity.chooseView.getImageCount() == 3) {

            if (activity.chooseView.getImageCount() == 0) {

                activity.chooseView.showDeleteDialog(2, 2, 0);

            }else if (activity.chooseView.getImageCount() == 1) {

                activity.chooseView.showDeleteDialog(2, 2, 1);

            } else if (activity.chooseView.getImageCount() == 2){

                activity.chooseView.showDeleteDialog(2, 2, 2);

            } else if (activity.chooseView.getImageCount() == 3){

                activity.chooseView.showDeleteDialog(2, 2, 3);

            }

        }

        if (activity.chooseView.getSelImageList().size()
                + activity.chooseView.getImageCount() == 2) {

            if (activity.chooseView.getImageCount() == 0) {

                activity.chooseView.showDeleteDialog(1, 2, 0);

            }else if (activity.chooseView.getImageCount() == 1) {

                activity.chooseView.showDeleteDialog(1, 2, 1);

            } else if (activity.chooseView.getImageCount() == 2){

                activity.chooseView.showDeleteDialog(1, 2, 2);

            }

        }

        // A total of 1 allows a count of only 0 or 1.
        if (activity.chooseView.getSelImageList().size()
                + activity.chooseView.getImageCount() == 1) {

            if (activity.chooseView.getImageCount() == 0) {

                activity.chooseView.showDeleteDialog(0, 2, 0);

            }else if (activity.chooseView.getImageCount() == 1) {

                activity.chooseView.showDeleteDialog(0, 2, 1);

            }

        }

    }

}
