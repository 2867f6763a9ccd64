/*
 * Background task that turns each image selected on the delivery screen into a File built from its
 * path and hands the list to the activity's uploadImages. Any Exception, including one thrown by
 * the upload call, is caught and printed, so it does not escape run.
 */
package com.evredor.jxmall.activity.aftersales;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageUploadRunnable implements Runnable {

    final DeliverGoodsActivity activity;

    ImageUploadRunnable(DeliverGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            List<File> files = new ArrayList<>();
            ArrayList<ImageItem> images = activity.pictureChooser.getSelImageList();
            for(int i = 0; i < images.size(); i++) {
                images = activity.pictureChooser.getSelImageList();
                File file = new File(images.get(i).path);
                files.add(file);
            }
            activity.uploadImages(files);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
