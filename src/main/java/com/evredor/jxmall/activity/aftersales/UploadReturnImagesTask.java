/*
 * Runs on a background thread to turn the pictures selected in pictureChooseView into files and
 * pass them to uploadImages.
 */
package com.evredor.jxmall.activity.aftersales;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class UploadReturnImagesTask implements Runnable {
    final SalesReturnServiceEditActivity activity;

    UploadReturnImagesTask(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            List<File> images = new ArrayList<>();
            ArrayList<ImageItem> items = activity.pictureChooseView.getSelImageList();
            // With no selection nothing is uploaded and no message is sent.
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    items = activity.pictureChooseView.getSelImageList();
                    images.add(new File(items.get(i).path));
                }
                activity.uploadImages(images);
            }
        } catch (Exception e) {
            // An exception is only printed; unlike ComplaintUploadTask, no message is sent to a
            // handler.
            e.printStackTrace();
        }
    }
}
