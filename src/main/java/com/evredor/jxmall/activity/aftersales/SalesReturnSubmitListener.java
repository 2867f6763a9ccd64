/*
 * Validates the return form of SalesReturnServiceEditActivity and starts the submission. The
 * reason and then the description must be non-empty; the first one missing stops with a toast. It
 * then stores the amount and the names of images already attached in afterSaleModel. When new
 * images are selected it runs returnEditRunnable on a new thread; otherwise it calls
 * updateAfterSale when editMethod is 1 and submitAfterSale otherwise.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.sdk.util.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

class SalesReturnSubmitListener implements View.OnClickListener {

    final SalesReturnServiceEditActivity activity;

    SalesReturnSubmitListener(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        // The reason and description are only checked here, not written to afterSaleModel; the
        // reason reaches the model through the reason confirm listener.
        String reason = activity.reasonText.getText().toString();
        if (reason.length() == 0){
            ToastUtils.show(activity.context, "请选择退货原因");
            return;
        }else {
            String description = activity.descriptionEdit.getText().toString();
            if (description.length() == 0){
                ToastUtils.show(activity.context, "请输入问题描述");
                return;
            }else{
                if (activity.afterSaleModel != null) {


                    ArrayList<ImageItem> selImageList = activity.pictureChooseView.getSelImageList();
                    // The amount is saved as raw text, and no check that it is positive is made
                    // here.
                    activity.afterSaleModel.setMoney(activity.moneyEdit.getText().toString());
                    // Positions 0 to 2 fill imgName1 to imgName3; any existing name past the third
                    // is ignored.
                    for (int i = 0; i < activity.pictureChooseView.getImageCount(); i++){
                        switch (i){
                            case 0:
                                activity.afterSaleModel.setImgName1(activity.pictureChooseView.getImgNames()[i]);
                                break;
                            case 1:
                                activity.afterSaleModel.setImgName2(activity.pictureChooseView.getImgNames()[i]);
                                break;
                            case 2:
                                activity.afterSaleModel.setImgName3(activity.pictureChooseView.getImgNames()[i]);
                                break;
                            default:
                                break;
                        }
                    }
                    if (selImageList != null && selImageList.size() > 0){
                        activity.showLoading(false);
                        new Thread(activity.returnEditRunnable).start();
                    }else{
                        if (activity.editMethod == 1){
                            activity.updateAfterSale();
                        }else {
                            activity.submitAfterSale();
                        }
                    }

                } else {
                    return;
                }
            }

        }
    }
}
