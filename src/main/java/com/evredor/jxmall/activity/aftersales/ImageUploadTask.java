/*
 * Runnable that turns every image selected in the arbitration chooser into a File built from its
 * path and hands the list to the activity's uploadImages.
 */
package com.evredor.jxmall.activity.aftersales;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageUploadTask implements Runnable {

    final InitiatArbitrationActivity activity;

    ImageUploadTask(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //封装入参对象
        try {
            List<File> files = new ArrayList<>();
            ArrayList<ImageItem> images = activity.pictureChooser.getSelImageList();
            for (int i = 0; i < images.size(); i++) {
                images = activity.pictureChooser.getSelImageList();
                files.add(new File(images.get(i).path));
            }
            activity.uploadImages(files);
        } catch (Exception e) {
            // Any exception is only printed; uploadImages is then not reached and nothing else is
            // reported.
            e.printStackTrace();
        }
    }
}
