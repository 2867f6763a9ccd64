/*
 * Validates the refund form of RefundMoneyServiceEditActivity and starts the submission. It copies
 * quantity, reason, description, amount and the names of existing evidence images into saveModel.
 * When new images are selected, it runs activity.pendingTask on a new thread. Otherwise it calls
 * submitRefund when editMethod is 1 and submitApply in any other case.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.sdk.util.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.math.BigDecimal;
import java.util.ArrayList;

class RefundSubmitClickListener implements View.OnClickListener {

    final RefundMoneyServiceEditActivity activity;

    RefundSubmitClickListener(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        String num = activity.numberText.getText().toString();
        // The quantity is stored before any check, so saveModel holds it even when a later check
        // fails.
        activity.saveModel.setAfterServiceNum(num);
        double money = 0;
        try{
            // Empty or unparsable text counts as 0, which the check below rejects with the "must
            // be greater than 0" toast.
            money = Double.parseDouble(activity.moneyEdit.getText().toString());
        }catch (NumberFormatException e){
            money = 0;
        }
        BigDecimal bigDecimal = new BigDecimal(money);
        int flag = bigDecimal.compareTo(new BigDecimal(0.0));
        // compareTo returns -1, 0 or 1, so flag 1 means strictly positive; zero and negative
        // amounts go to the else branch.
        if (flag == 1) {  //当退款金额大于0时

            String reason = activity.reasonText.getText().toString();
            if (reason.length() == 0) {
                ToastUtils.show(activity, "请选择退款原因");
                return;
            } else {
                // The checks run in order, reason first and then description; the first one
                // missing shows a toast and returns, leaving the later fields of saveModel unset.
                activity.saveModel.setReason(reason);
                /** 添加问题描述 */
                String description = activity.descriptionEdit.getText().toString();
                if (description.length() == 0){
                    ToastUtils.show(activity, "请输入问题描述");
                    return;
                }else{
                    activity.saveModel.setDescription(description);
                }

                if (activity.saveModel != null) {
                    // The raw text of moneyEdit is saved, not the parsed double.
                    activity.saveModel.setMoney(activity.moneyEdit.getText().toString());
                    /** 添加图片到售后记录 */
                    ArrayList<ImageItem> selImageList = activity.evidenceChooseView.getSelImageList();
                    // Existing image names fill imgName1 to imgName3 by position; any name past
                    // the third is ignored.
                    for (int i = 0; i < activity.evidenceChooseView.getImageCount(); i++){
                        switch (i){
                            case 0:
                                activity.saveModel.setImgName1(activity.evidenceChooseView.getImgNames()[i]);
                                break;
                            case 1:
                                activity.saveModel.setImgName2(activity.evidenceChooseView.getImgNames()[i]);
                                break;
                            case 2:
                                activity.saveModel.setImgName3(activity.evidenceChooseView.getImgNames()[i]);
                                break;
                            default:
                                break;
                        }
                    }
                    if (selImageList != null && selImageList.size() > 0){
                        activity.showLoading(false);
                        // Selected images are passed on to pendingTask on a new thread instead of
                        // being submitted here, with loading shown first.
                        new Thread(activity.pendingTask).start();
                    }else{
                        if (activity.editMethod == 1){
                            activity.submitRefund();
                        }else {
                            activity.submitApply();
                        }
                    }

                } else {
                    return;
                }
            }
        } else {
            ToastUtils.show(activity, "退款金额要大于0");
        }
    }
}
