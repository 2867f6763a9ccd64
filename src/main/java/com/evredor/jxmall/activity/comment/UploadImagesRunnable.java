/*
 * Prepares and starts the picture uploads for a comment submission. It walks every comment entry
 * and collects the files of entries that have pictures together with their row indexes. It then
 * starts one upload per collected entry. When no entry has pictures, it submits the comments
 * itself, because no upload result will arrive to do it.
 */
package com.evredor.jxmall.activity.comment;

import com.evredor.sdk.DataCenter.Item.CommentModel.PublishCommentModel;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs on a worker thread. Each item with images starts its own upload. Items without images are
 * recorded with an empty name string before any upload starts.
 */
class UploadImagesRunnable implements Runnable {
    final PublishCommentActivity activity;

    UploadImagesRunnable(PublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // SubmitClickListener has already checked that the list is not empty; this check
            // repeats it against the adapter.
            if (activity.adapter.getComments().size() > 0) {
                // Stays true only when no entry has pictures.
                Boolean allFileUploaded = true;
                List<List<File>> pendingFiles = new ArrayList<>();
                List<Integer> pendingIndexes = new ArrayList<>();
                for(int i = 0; i < activity.adapter.getComments().size(); i++){
                    PublishCommentModel model = activity.adapter.getComments().get(i);
                    List<File> unUploadFiles = new ArrayList<>();
                    if(activity.adapter.getComments().get(i).getChooseImages().size() > 0) {
                        allFileUploaded = false;
                        ArrayList<ImageItem> images = activity.adapter.getComments().get(i).getChooseImages();
                        for (int j = 0; j < images.size(); j++) {
                            images = activity.adapter.getComments().get(i).getChooseImages();
                            // The local path of each ImageItem becomes a File for the upload.
                            unUploadFiles.add(new File(images.get(j).path));
                        }
                        pendingFiles.add(unUploadFiles);
                        pendingIndexes.add(i);
                    }else{
                        activity.uploadedImages.put(model.getOrderDetailUuid(), "");
                    }
                }
                // The indexes are kept next to the file lists so each upload reports its adapter
                // row, not its place among the pending uploads; with rows 0 and 2 having pictures,
                // k = 1 uploads for row 2.
                for (int k = 0; k < pendingFiles.size(); k++) {
                    activity.uploadImages(pendingFiles.get(k), pendingIndexes.get(k));
                }
                if (allFileUploaded) {
                    activity.submitComment();
                }
            }
        } catch (Exception e) {
            // An exception while reading the entries or starting an upload is printed and stops
            // the remaining uploads.
            e.printStackTrace();
        }
    }
}
