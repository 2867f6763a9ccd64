/*
 * Fills the after-sale detail screen of SalesReturnDetailActivity from a ViewOrderAfterResponse,
 * writing straight into the activity's package-visible views, lists and adapter. onSuccess
 * rebuilds the service log list for the evidence adapter and copies the main model's fields into
 * text views. It then shows up to three evidence images in slot order, sets the service number
 * from the first detail entry, and toggles the store address and return logistics sections
 * together. Every callback hides the loading indicator; the cache and failure callbacks do nothing
 * else.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterSaleServiceMainModel;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterServiceDetailModel;
import com.evredor.sdk.DataCenter.AfterSales.Model.ViewOrderAfterResponse;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.TextUtil;

/**
 * 售后详情数据处理回调
 */
class AfterSaleDetailCallback implements BusinessCallback {

    /**
     * The owning screen; every view, list and adapter touched here is a field of it, so the
     * callback keeps no state of its own.
     */
    final SalesReturnDetailActivity activity;

    AfterSaleDetailCallback(SalesReturnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.hideLoading();
        // The cast assumes the request was made for this response type; any other MKBaseObject
        // makes it throw ClassCastException.
        ViewOrderAfterResponse viewOrderAfterResponse = (ViewOrderAfterResponse) response;
        // Clearing first makes each response replace the log list instead of appending to it. A
        // null or empty log array leaves the list empty and hides both the list and its tip text.
        activity.logList.clear();
        if (viewOrderAfterResponse.getLogList() != null && viewOrderAfterResponse.getLogList().length > 0){
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.tipText.setVisibility(View.VISIBLE);
            for (int i = 0; i < viewOrderAfterResponse.getLogList().length; i++) {
                activity.logList.add(viewOrderAfterResponse.getLogList()[i]);
            }
        }else{
            activity.recyclerView.setVisibility(View.GONE);
            activity.tipText.setVisibility(View.GONE);
        }
        // The adapter is handed the list and notified even when the list is empty, so rows left
        // from an earlier response disappear.
        activity.evidenceAdapter.setLogs(activity.logList);
        activity.evidenceAdapter.notifyDataSetChanged();
        // When the main model is null, every text view below keeps its previous content and the
        // evidence block is left as it was.
        OrderAfterSaleServiceMainModel mainModel = viewOrderAfterResponse.getAfterMain();
        if (mainModel != null) {
            activity.storeText.setText(mainModel.getStoreName());
            activity.applyTimeText.setText(mainModel.getApplyTime());
            activity.statusText.setText(mainModel.getStatusName());
            activity.serviceTypeText.setText(mainModel.getServiceTypeName());
            // The amount is shown as returned, only prefixed with the yuan sign; no rounding or
            // formatting is applied here.
            activity.moneyText.setText("￥" + mainModel.getMoney());
            activity.backTypeText.setText(mainModel.getBackTypeName());
            activity.reasonText.setText(mainModel.getReason());
            activity.descriptionText.setText(mainModel.getDescription());
            activity.packageNoteText.setText(TextUtil.getPackageStateText(mainModel.getPackageGoodOrNot()));
            activity.afterServiceNoText.setText(mainModel.getAfterServiceNo());
            activity.orderIdText.setText(mainModel.getOrderId());

        }
        EvaluationPictureModel evaluationPictureModel = new EvaluationPictureModel();
        if (mainModel != null){
            // Images are shown as a chain. The second URL is looked at only when the first is
            // non-empty, and the third only when the second is, so URLs in slots 1 and 3 with slot
            // 2 empty show just the first. Each shown image also appends one entry to
            // activity.pictures in slot order, and the proof photo click listeners read that list
            // by index 0, 1 and 2.
            if (mainModel.getEvidence1Url() != null && mainModel.getEvidence1Url().length() > 0){
                //显示凭证图片
                activity.evidenceLayout.setVisibility(View.VISIBLE);
                activity.evidenceImage1.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().displayImageNoCheck(mainModel.getEvidence1Url(), activity.evidenceImage1);
                evaluationPictureModel.setPicUrl(mainModel.getEvidence1Url());
                activity.pictures.add(evaluationPictureModel);
                if (mainModel.getEvidence2Url() != null && mainModel.getEvidence2Url().length() > 0){
                    activity.evidenceImage2.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().displayImageNoCheck(mainModel.getEvidence2Url(), activity.evidenceImage2);
                    EvaluationPictureModel evaluationPictureModel2 = new EvaluationPictureModel();
                    evaluationPictureModel2.setPicUrl(mainModel.getEvidence2Url());
                    activity.pictures.add(evaluationPictureModel2);
                    if (mainModel.getEvidence3Url() != null && mainModel.getEvidence3Url().length() > 0){
                        activity.evidenceImage3.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().displayImageNoCheck(mainModel.getEvidence3Url(), activity.evidenceImage3);
                        EvaluationPictureModel evaluationPictureModel3 = new EvaluationPictureModel();
                        evaluationPictureModel3.setPicUrl(mainModel.getEvidence3Url());
                        activity.pictures.add(evaluationPictureModel3);
                    }else{
                        activity.evidenceImage3.setVisibility(View.GONE);
                    }
                }else{
                    activity.evidenceImage2.setVisibility(View.GONE);
                    activity.evidenceImage3.setVisibility(View.GONE);
                }
            }else{
                activity.evidenceLayout.setVisibility(View.GONE);
                activity.evidenceImage1.setVisibility(View.GONE);
                activity.evidenceImage2.setVisibility(View.GONE);
                activity.evidenceImage3.setVisibility(View.GONE);
            }
        }
        // Only the first detail's service number is shown.
        OrderAfterServiceDetailModel[] detailModels = viewOrderAfterResponse.getDetailList();
        OrderAfterServiceDetailModel detailModel =
                (detailModels != null && detailModels.length > 0) ? detailModels[0] : null;
        // A null or empty detail list leaves afterServiceNumText unchanged.
        if (detailModel != null){
            activity.afterServiceNumText.setText(detailModel.getAfterServiceNum());
        }

        // The presence of a store address decides both the store info and the logistics sections.
        // The branch dereferences getReturnModel() directly, so it expects a return model whenever
        // a store address is present.
        if (viewOrderAfterResponse.getStoreAddress() != null){
            activity.logisticsLayout.setVisibility(View.VISIBLE);
            activity.storeInfoLayout.setVisibility(View.VISIBLE);
            activity.receiverNameText.setText(viewOrderAfterResponse.getStoreAddress().getConsignee());
            activity.receiverPhoneText.setText(viewOrderAfterResponse.getStoreAddress().getMobile());
            // Area and street address are joined with no separator.
            activity.receiverAddressText.setText(viewOrderAfterResponse.getStoreAddress().getArea() + viewOrderAfterResponse.getStoreAddress().getAddress());

            activity.waybillText.setText(viewOrderAfterResponse.getReturnModel().getShipmentNote());
            activity.logisticsText.setText(viewOrderAfterResponse.getReturnModel().getLogisCompany());
            activity.explainText.setText(viewOrderAfterResponse.getReturnModel().getBackGoodReason());
        }else {
            activity.storeInfoLayout.setVisibility(View.GONE);
            activity.logisticsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * A cached result only dismisses the loading indicator; the screen is not filled from the
     * cache.
     */
    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        activity.hideLoading();

    }

    @Override
    public void onFailure() {
        activity.hideLoading();

    }
}
