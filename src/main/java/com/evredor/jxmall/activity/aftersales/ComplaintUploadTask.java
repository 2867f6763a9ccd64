/*
 * Runs on a background thread to gather the complaint chooser's selected pictures as files and
 * pass them to uploadImages.
 */
package com.evredor.jxmall.activity.aftersales;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ComplaintUploadTask implements Runnable {
    final ApplyForComplaintActivity activity;

    ComplaintUploadTask(ApplyForComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            List<File> images = new ArrayList<>();
            ArrayList<ImageItem> items = activity.chooseView.getSelImageList();
            for (int i = 0; i < items.size(); i++) {
                items = activity.chooseView.getSelImageList();
                images.add(new File(items.get(i).path));
            }
            activity.uploadImages(images);
        } catch (Exception e) {
            // Any exception sends an empty message with no "error" entry, which a handler such as
            // ComplaintUploadResultHandler treats as a failure, showing a toast and hiding the
            // loading view.
            activity.handler.sendEmptyMessage(0);
            e.printStackTrace();
        }
    }
}
