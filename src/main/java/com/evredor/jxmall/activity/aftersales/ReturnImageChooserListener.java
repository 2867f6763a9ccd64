/*
 * Handles chooser events on the return edit screen, where pictures counted by getImageCount and
 * newly selected ones share a limit of three. Adding opens the image grid limited to the slots
 * left. Delete, preview and change each compute a total from both counts and call
 * pictureChooseView.showDeleteDialog with three values. These are a position, a second value fixed
 * per event (0 for delete, 1 for preview, 2 for change) and getImageCount. The separate if blocks
 * read both counts again, so each check sees the state left by any earlier call.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;

import com.evredor.jxmall.view.IncludeAfterChooseView;
import com.lzy.imagepicker.ui.ImageGridActivity;

class ReturnImageChooserListener implements IncludeAfterChooseView.OnAfterChooseListener {
    final SalesReturnServiceEditActivity activity;

    ReturnImageChooserListener(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAdd() {
        // With one counted picture and one new selection the limit is 3 - 1 - 1 = 1, and the grid
        // is started with request code 110.
        com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(
                3 - activity.pictureChooseView.getSelImageList().size() -
                        activity.pictureChooseView.getImageCount()); // at most three pictures in total
        Intent intent = new Intent(activity.context, ImageGridActivity.class);
        activity.startActivityForResult(intent, 110);
    }

    @Override
    public void onItemDelete() {
        // Only a total of exactly three makes a call, always with position 0. For example, 1
        // counted and 2 selected give showDeleteDialog(0, 0, 1).
        if ((activity.pictureChooseView.getSelImageList().size() +
                activity.pictureChooseView.getImageCount()) == 3) {
            // The else-if chain only forwards getImageCount as the third argument; a count outside
            // the listed values makes no call.
            if (activity.pictureChooseView.getImageCount() == 0) {
                activity.pictureChooseView.showDeleteDialog(0, 0, 0);
            } else if (activity.pictureChooseView.getImageCount() == 1) {
                activity.pictureChooseView.showDeleteDialog(0, 0, 1);
            } else if (activity.pictureChooseView.getImageCount() == 2) {
                activity.pictureChooseView.showDeleteDialog(0, 0, 2);
            } else if (activity.pictureChooseView.getImageCount() == 3) {
                activity.pictureChooseView.showDeleteDialog(0, 0, 3);
            }
        }
    }

    @Override
    public void onItemPreview() {
        // The position is the total minus two: a total of 3 gives 1, a total of 2 gives 0, and a
        // total of 1 makes no call. For example, 2 counted and 0 selected give showDeleteDialog(0,
        // 1, 2).
        if ((activity.pictureChooseView.getSelImageList().size() +
                activity.pictureChooseView.getImageCount()) == 3) {
            if (activity.pictureChooseView.getImageCount() == 0) {
                activity.pictureChooseView.showDeleteDialog(1, 1, 0);
            } else if (activity.pictureChooseView.getImageCount() == 1) {
                activity.pictureChooseView.showDeleteDialog(1, 1, 1);
            } else if (activity.pictureChooseView.getImageCount() == 2) {
                activity.pictureChooseView.showDeleteDialog(1, 1, 2);
            } else if (activity.pictureChooseView.getImageCount() == 3) {
                activity.pictureChooseView.showDeleteDialog(1, 1, 3);
            }
        }
        if ((activity.pictureChooseView.getSelImageList().size() +
                activity.pictureChooseView.getImageCount()) == 2) {
            if (activity.pictureChooseView.getImageCount() == 0) {
                activity.pictureChooseView.showDeleteDialog(0, 1, 0);
            } else if (activity.pictureChooseView.getImageCount() == 1) {
                activity.pictureChooseView.showDeleteDialog(0, 1, 1);
            } else if (activity.pictureChooseView.getImageCount() == 2) {
                activity.pictureChooseView.showDeleteDialog(0, 1, 2);
            }
        }
    }

    @Override
    public void onItemChanged() {
        // The position is the total minus one, for totals of 3, 2 and 1. For example, 0 counted
        // and 2 selected give showDeleteDialog(1, 2, 0), and an empty chooser makes no call.
        if ((activity.pictureChooseView.getSelImageList().size() +
                activity.pictureChooseView.getImageCount()) == 3) {
            if (activity.pictureChooseView.getImageCount() == 0) {
                activity.pictureChooseView.showDeleteDialog(2, 2, 0);
            } else if (activity.pictureChooseView.getImageCount() == 1) {
                activity.pictureChooseView.showDeleteDialog(2, 2, 1);
            } else if (activity.pictureChooseView.getImageCount() == 2) {
                activity.pictureChooseView.showDeleteDialog(2, 2, 2);
            } else if (activity.pictureChooseView.getImageCount() == 3) {
                activity.pictureChooseView.showDeleteDialog(2, 2, 3);
            }
        }
        if ((activity.pictureChooseView.getSelImageList().size() +
                activity.pictureChooseView.getImageCount()) == 2) {
            if (activity.pictureChooseView.getImageCount() == 0) {
                activity.pictureChooseView.showDeleteDialog(1, 2, 0);
            } else if (activity.pictureChooseView.getImageCount() == 1) {
                activity.pictureChooseView.showDeleteDialog(1, 2, 1);
            } else if (activity.pictureChooseView.getImageCount() == 2) {
                activity.pictureChooseView.showDeleteDialog(1, 2, 2);
            }
        }
        if ((activity.pictureChooseView.getSelImageList().size() +
                activity.pictureChooseView.getImageCount()) == 1) {
            if (activity.pictureChooseView.getImageCount() == 0) {
                activity.pictureChooseView.showDeleteDialog(0, 2, 0);
            } else if (activity.pictureChooseView.getImageCount() == 1) {
                activity.pictureChooseView.showDeleteDialog(0, 2, 1);
            }
        }
    }
}
