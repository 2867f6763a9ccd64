package com.evredor.jxmall.activity.comment;

import com.evredor.sdk.DataCenter.Item.CommentModel.PublishCommentModel;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs on a worker thread. Each item with images starts its own upload. Items without images are
 * recorded at once with an empty name string.
 */
class UploadImagesRunnable implements Runnable {
    final PublishCommentActivity activity;

    UploadImagesRunnable(PublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.adapter.getComments().size() > 0) {
                Boolean allFileUploaded = true;
                for(int i = 0; i < activity.adapter.getComments().size(); i++){
                    PublishCommentModel model = (PublishCommentModel) activity.adapter.getComments().get(i);
                    List<File> unUploadFiles = new ArrayList<>();
                    if(((PublishCommentModel)activity.adapter.getComments().get(i)).getChooseImages().size() > 0) {
                        allFileUploaded = false;
                        ArrayList<ImageItem> images = ((PublishCommentModel)activity.adapter.getComments().get(i)).getChooseImages();
                        for (int j = 0; j < images.size(); j++) {
                            images = ((PublishCommentModel)activity.adapter.getComments().get(i)).getChooseImages();
                            unUploadFiles.add(new File(images.get(j).path));
                        }
                        activity.uploadImages(unUploadFiles, i);
                    }else{
                        activity.uploadedImages.put(model.getOrderDetailUuid(), "");
                    }
                }
                // The comment is published here only when no item had images. Otherwise
                // UploadResultHandler publishes after the last upload result.
                if (allFileUploaded) {
                    activity.submitComment();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
