/*
 * Reacts to add, delete, preview and change events of the evidence picker on
 * RefundMoneyServiceEditActivity and keeps the evidence at three images at most. The total is the
 * newly selected images (getSelImageList) plus the images already present (getImageCount).
 * onItemAdd caps the picker by the room that is left. The other three handlers call
 * showDeleteDialog with a first argument derived from the total, a second argument fixed per
 * handler (0 for delete, 1 for preview, 2 for change) and the existing-image count as the third.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;

import com.evredor.jxmall.view.IncludeAfterChooseView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

class ImageChooseListener implements IncludeAfterChooseView.OnAfterChooseListener {

    final RefundMoneyServiceEditActivity activity;

    ImageChooseListener(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAdd() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The limit is 3 minus selected minus existing; for example, one existing and one selected
        // image leave 3 - 1 - 1 = 1 more to pick. It is set on the shared ImagePicker singleton
        // before launching, so it applies to the grid screen started next.
        imagePicker.setSelectLimit(3 - activity.evidenceChooseView.getSelImageList().size() - activity.evidenceChooseView.getImageCount());
        Intent selIntent = new Intent(activity, ImageGridActivity.class);
        // The activity's onActivityResult must check request code 110 to receive the picked
        // images.
        activity.startActivityForResult(selIntent, 110);
    }

    @Override
    public void onItemDelete() {
        // Acts only when the total is exactly three; with fewer images a delete event does nothing
        // here. The branches cover existing counts 0 to 3 and pass that count through as the third
        // argument.
        if (activity.evidenceChooseView.getSelImageList().size() + activity.evidenceChooseView.getImageCount() == 3){
            if (activity.evidenceChooseView.getImageCount() == 0){
                activity.evidenceChooseView.showDeleteDialog(0,0,0);
            }else if (activity.evidenceChooseView.getImageCount() == 1){
                activity.evidenceChooseView.showDeleteDialog(0,0,1);
            }else if (activity.evidenceChooseView.getImageCount() == 2){
                activity.evidenceChooseView.showDeleteDialog(0,0,2);
            }else if (activity.evidenceChooseView.getImageCount() == 3){
                activity.evidenceChooseView.showDeleteDialog(0,0,3);
            }
        }
    }

    @Override
    public void onItemPreview() {
        // The first argument is the total minus 2: a total of three gives 1, a total of two gives
        // 0, and totals of one or zero make no call. For example, two existing images plus one
        // selected give (1,1,2).
        if (activity.evidenceChooseView.getSelImageList().size() + activity.evidenceChooseView.getImageCount() == 3){
            if (activity.evidenceChooseView.getImageCount() == 0){
                activity.evidenceChooseView.showDeleteDialog(1,1,0);
            }else if (activity.evidenceChooseView.getImageCount() == 1){
                activity.evidenceChooseView.showDeleteDialog(1,1,1);
            }else if (activity.evidenceChooseView.getImageCount() == 2){
                activity.evidenceChooseView.showDeleteDialog(1,1,2);
            }else if (activity.evidenceChooseView.getImageCount() == 3){
                activity.evidenceChooseView.showDeleteDialog(1,1,3);
            }
        }
        // The existing count can't exceed the total, so for a total of two these branches cover
        // every case. Only one of the two blocks can run, because the totals differ.
        if (activity.evidenceChooseView.getSelImageList().size() + activity.evidenceChooseView.getImageCount() == 2){
            if (activity.evidenceChooseView.getImageCount() == 0){
                activity.evidenceChooseView.showDeleteDialog(0,1,0);
            }else if (activity.evidenceChooseView.getImageCount() == 1){
                activity.evidenceChooseView.showDeleteDialog(0,1,1);
            }else if (activity.evidenceChooseView.getImageCount() == 2){
                activity.evidenceChooseView.showDeleteDialog(0,1,2);
            }
        }
    }

    @Override
    public void onItemChanged() {
        // The first argument is the total minus 1: three images give 2, two give 1, one gives 0,
        // and an empty picker makes no call. For example, one existing image plus one selected
        // image give (1,2,1).
        if (activity.evidenceChooseView.getSelImageList().size() + activity.evidenceChooseView.getImageCount() == 3){
            if (activity.evidenceChooseView.getImageCount() == 0){
                activity.evidenceChooseView.showDeleteDialog(2,2,0);
            }else if (activity.evidenceChooseView.getImageCount() == 1){
                activity.evidenceChooseView.showDeleteDialog(2,2,1);
            }else if (activity.evidenceChooseView.getImageCount() == 2){
                activity.evidenceChooseView.showDeleteDialog(2,2,2);
            }else if (activity.evidenceChooseView.getImageCount() == 3){
                activity.evidenceChooseView.showDeleteDialog(2,2,3);
            }
        }
        if (activity.evidenceChooseView.getSelImageList().size() + activity.evidenceChooseView.getImageCount() == 2){
            if (activity.evidenceChooseView.getImageCount() == 0){
                activity.evidenceChooseView.showDeleteDialog(1,2,0);
            }else if (activity.evidenceChooseView.getImageCount() == 1){
                activity.evidenceChooseView.showDeleteDialog(1,2,1);
            }else if (activity.evidenceChooseView.getImageCount() == 2){
                activity.evidenceChooseView.showDeleteDialog(1,2,2);
            }
        }
        if (activity.evidenceChooseView.getSelImageList().size() + activity.evidenceChooseView.getImageCount() == 1){
            if (activity.evidenceChooseView.getImageCount() == 0){
                activity.evidenceChooseView.showDeleteDialog(0,2,0);
            }else if (activity.evidenceChooseView.getImageCount() == 1){
                activity.evidenceChooseView.showDeleteDialog(0,2,1);
            }
        }
    }

}
