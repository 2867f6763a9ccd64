/*
 * Builds File objects from the paths of the selected exchange pictures and hands the list to
 * ApplyForExchangeActivity.uploadImages, on whatever thread runs it.
 */
package com.evredor.jxmall.activity.aftersales;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// Logic for uploading exchange photos (Runnable).
// 上传图片
class ExchangeImageUploader implements Runnable {

    final ApplyForExchangeActivity activity;

    ExchangeImageUploader(ApplyForExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {

            List<File> list = new ArrayList<>();
            ArrayList<ImageItem> selImageList = activity.chooseView.getSelImageList();
            // A null or empty selection calls nothing, so no upload result is reported for it.
            if (selImageList != null && selImageList.size() > 0) {
                for (int i = 0; i < selImageList.size(); i++) {
                    selImageList = activity.chooseView.getSelImageList();
                    list.add(new File(selImageList.get(i).path));
                }

                activity.uploadImages(list);
            }

        } catch (Exception e) {
            // Exceptions are only printed; no failure message is sent from here.
            e.printStackTrace();
        }
    }

}
