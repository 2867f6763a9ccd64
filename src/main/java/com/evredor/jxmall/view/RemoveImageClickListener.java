/*
 * Dialog button handler that removes one image from IncludeAfterChooseView and then refreshes the
 * view. Action 0 removes the selImageList entry at index. Other actions use mode to choose between
 * removing a selImageList entry and clearing entries of the parallel imgUrls and imgNames arrays,
 * in several cases shifting later entries down. Whenever an array entry is cleared, imageCount
 * drops by one before refreshImages runs.
 */
package com.evredor.jxmall.view;

import android.content.DialogInterface;

class RemoveImageClickListener implements DialogInterface.OnClickListener {
    final IncludeAfterChooseView view;
    final int action;
    final int index;
    final int mode;

    RemoveImageClickListener(IncludeAfterChooseView view, int action, int index, int mode) {
        this.view = view;
        this.action = action;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean needRemove = false;
        // This path bypasses both the mode switch and the count update; index must be valid in
        // selImageList, or remove throws IndexOutOfBoundsException.
        if (action == 0) {
            view.selImageList.remove(index);
        } else {
            switch (mode) {
                case 0:
                    if (action == 0) {
                        view.selImageList.remove(index);
                    } else if (action == 1) {
                        // Clears slot 0 in place, with no shift.
                        view.imgUrls[0] = "";
                        view.imgNames[0] = "";
                        needRemove = true;
                    } else if (action == 2) {
                        // Example: urls [a, b, ""] become [b, "", ""], so the second image moves
                        // into the first slot.
                        view.imgUrls[0] = view.imgUrls[1];
                        view.imgNames[0] = view.imgNames[1];
                        view.imgUrls[1] = "";
                        view.imgNames[1] = "";
                        needRemove = true;
                    } else if (action == 3) {
                        // Example: urls [a, b, c] become [b, c, ""].
                        view.imgUrls[0] = view.imgUrls[1];
                        view.imgNames[0] = view.imgNames[1];
                        view.imgUrls[1] = view.imgUrls[2];
                        view.imgNames[1] = view.imgNames[2];
                        view.imgUrls[2] = "";
                        view.imgNames[2] = "";
                        needRemove = true;
                    }
                    break;
                case 1:
                    if (action == 0) {
                        view.selImageList.remove(1);
                    } else if (action == 1) {
                        // The outcome depends on the selImageList size. With one entry, array slot
                        // 1 shifts into slot 0. With two, the first selected entry is removed and
                        // imageCount is left as it is.
                        if (view.selImageList.size() == 1) {
                            view.imgUrls[0] = view.imgUrls[1];
                            view.imgNames[0] = view.imgNames[1];
                            view.imgUrls[1] = "";
                            view.imgNames[1] = "";
                            needRemove = true;
                        } else if (view.selImageList.size() == 2) {
                            view.selImageList.remove(0);
                        }
                    } else if (action == 2) {
                        // With one selected entry, slot 1 is blanked. With none, slot 1 shifts
                        // into slot 0. Any other size changes nothing.
                        if (view.selImageList.size() == 1) {
                            view.imgUrls[1] = "";
                            view.imgNames[1] = "";
                            needRemove = true;
                        } else if (view.selImageList.size() == 0) {
                            view.imgUrls[0] = view.imgUrls[1];
                            view.imgNames[0] = view.imgNames[1];
                            view.imgUrls[1] = "";
                            view.imgNames[1] = "";
                            needRemove = true;
                        }
                    } else if (action == 3) {
                        // Passes the third array entry to the second-slot setters, then blanks the
                        // third through its setters.
                        view.setImageUrl2(view.imgUrls[2]);
                        view.setImageName2(view.imgNames[2]);
                        view.setImageUrl3("");
                        view.setImageName3("");
                        needRemove = true;
                    }
                    break;
                case 2:
                    if (action == 0) {
                        view.selImageList.remove(2);
                    } else if (action == 1) {
                        // With two selected entries, index 1 is removed; with one, index 0. Only
                        // with none is the first-slot image blanked through the setters and the
                        // count lowered.
                        if (view.selImageList.size() == 2) {
                            view.selImageList.remove(1);
                        } else if (view.selImageList.size() == 1) {
                            view.selImageList.remove(0);
                        } else if (view.selImageList.size() == 0) {
                            view.setImageUrl1("");
                            view.setImageName1("");
                            needRemove = true;
                        }
                    } else if (action == 2) {
                        if (view.selImageList.size() == 1) {
                            view.selImageList.remove(0);
                        } else if (view.selImageList.size() == 0) {
                            view.setImageUrl2("");
                            view.setImageName2("");
                            needRemove = true;
                        }
                    } else if (action == 3) {
                        view.setImageUrl3("");
                        view.setImageName3("");
                        needRemove = true;
                    }
                    break;
            }
            // Only branches that changed the array side set needRemove. Example: an imageCount of
            // 3 becomes 2, while a selImageList removal leaves it at 3.
            if (needRemove) {
                view.setImageCount(view.imageCount - 1);
            }
        }
        // Runs for every action, including action 0, so the view shows the updated lists.
        view.refreshImages();
    }
}
