/*
 * Turns the images picked on the profile screen into File objects and passes them to the
 * activity's upload method. It is a Runnable so the work can run off the calling thread.
 */
package com.evredor.jxmall.activity.mine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageFileRunnable implements Runnable {
    final MineInfoActivity activity;

    ImageFileRunnable(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            List<File> files = new ArrayList<File>();
            // An empty selection skips the upload completely; any exception while building the
            // list or uploading is only printed.
            if (activity.selectedImages.size() > 0) {
                for (int i = 0; i < activity.selectedImages.size(); i ++) {
                    File file = new File(activity.selectedImages.get(i).path);
                    files.add(file);
                }
                activity.uploadImages(files);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
