/*
 * Runnable that builds a File from the path of each image selected in the refund evidence chooser
 * and passes the list to the activity's uploadImages.
 */
package com.evredor.jxmall.activity.aftersales;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class RefundImageUploadTask implements Runnable {

    final RefundMoneyServiceEditActivity activity;

    RefundImageUploadTask(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //封装入参对象
        try {
            List<File> files = new ArrayList<>();
            ArrayList<ImageItem> images = activity.evidenceChooseView.getSelImageList();
            for (int i = 0; i < images.size(); i++) {
                images = activity.evidenceChooseView.getSelImageList();
                files.add(new File(images.get(i).path));
            }
            activity.uploadImages(files);
        } catch (Exception e) {
            // On any exception the loading view is hidden before the trace is printed, so it does
            // not stay up after the upload step is skipped.
            activity.hideLoading();
            e.printStackTrace();
        }
    }
}
