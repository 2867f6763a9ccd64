/*
 * Fills the exchange-detail screen from a ViewOrderAfterResponse. onSuccess reads the main record,
 * the first detail row, the return waybill, the store address and the service log, and writes each
 * into the activity's views and lists. A field is written only when it is non-empty, so a view
 * otherwise keeps its layout default. Up to three proof images are shown in slot order and
 * recorded in activity.pictureModels. The cache and failure callbacks only hide the loading view
 * and show a toast.
 */
package com.evredor.jxmall.activity.aftersales;

import android.text.TextUtils;
import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterSaleServiceMainModel;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterServiceDetailModel;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterServiceReturnnoteModel;
import com.evredor.sdk.DataCenter.AfterSales.Model.StoreAddressModel;
import com.evredor.sdk.DataCenter.AfterSales.Model.ViewOrderAfterResponse;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.TextUtil;
import com.evredor.sdk.util.ToastUtils;

class ExchangeDetailsCallback implements BusinessCallback {

    final ExchangeDetailsActivity activity;

    ExchangeDetailsCallback(ExchangeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject baseObject) {
        // Loading is hidden before any parsing, so the spinner goes away even if a later step
        // throws.
        activity.hideLoading();
        // The cast assumes the request behind this callback answers with a ViewOrderAfterResponse;
        // any other type throws ClassCastException.
        ViewOrderAfterResponse response = (ViewOrderAfterResponse) baseObject;
        OrderAfterSaleServiceMainModel mainModel = response.getAfterMain();
        OrderAfterServiceDetailModel[] detailModels = response.getDetailList();
        // Only the first detail row is used; a null or empty list leaves the goods count
        // untouched.
        OrderAfterServiceDetailModel detailModel =
                (detailModels != null && detailModels.length > 0) ? detailModels[0] : null;
        OrderAfterServiceReturnnoteModel logisticsModel = response.getReturnModel();
        StoreAddressModel addressModel = response.getStoreAddress();
        if (mainModel != null) {
            String process = mainModel.getStatusName();
            String storeName = mainModel.getStoreName();
            String storeService = mainModel.getDescription();
            String packagingState = mainModel.getPackageGoodOrNot();
            String afterSalesId = mainModel.getAfterServiceNo();
            String afterSalesType = mainModel.getServiceTypeName();
            String time = mainModel.getApplyTime();
            String orderId = mainModel.getOrderId();
            String customerName = mainModel.getCustomerName();
            String customerPhone = mainModel.getCustomerTel();
            String customerAddress = mainModel.getCustomerAddress();
            String proofUrl1 = mainModel.getEvidence1Url();
            String proofUrl2 = mainModel.getEvidence2Url();
            String proofUrl3 = mainModel.getEvidence3Url();
            // Each field below updates its view only when non-empty, so a blank server value never
            // overwrites the text already shown.
            if (!TextUtils.isEmpty(process)) {
                activity.progressText.setText(process);
            }
            if (!TextUtils.isEmpty(storeName)) {
                activity.storeNameText.setText(storeName);
            }
            if (!TextUtils.isEmpty(afterSalesType)) {
                activity.storeServiceTypeText.setText(afterSalesType);
            }
            if (!TextUtils.isEmpty(storeService)) {
                activity.problemText.setText(storeService);
            }
            if (!TextUtils.isEmpty(packagingState)) {
                // The raw package state is shown through TextUtil.getPackageStateText, not as
                // received.
                activity.packagingText.setText(TextUtil.getPackageStateText(packagingState));
            }
            if (!TextUtils.isEmpty(afterSalesId)) {
                activity.afterSalesIdText.setText(afterSalesId);
            }
            if (!TextUtils.isEmpty(time)) {
                activity.timeText.setText(time);
            }
            if (!TextUtils.isEmpty(orderId)) {
                activity.orderIdText.setText(orderId);
            }
            if (!TextUtils.isEmpty(customerName)) {
                activity.customerNameText.setText(customerName);
            }
            if (!TextUtils.isEmpty(customerPhone)) {
                activity.customerPhoneText.setText(customerPhone);
            }
            if (!TextUtils.isEmpty(customerAddress)) {
                activity.customerAddressText.setText(customerAddress);
            }
            // model1 is created up front but is added to pictureModels only when the first URL is
            // present.
            EvaluationPictureModel model1 = new EvaluationPictureModel();
            // Proof slots cascade: slot 2 is checked only if slot 1 has a URL, and slot 3 only if
            // slot 2 has one. For example, URLs for slots 1 and 3 with slot 2 empty show only
            // image 1 and hide images 2 and 3.
            if (!TextUtils.isEmpty(proofUrl1)) {
                activity.findViewById(R.id.include_proof).setVisibility(View.VISIBLE);
                activity.proofImage1.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().displayImageNoCheck(proofUrl1, activity.proofImage1);
                model1.setPicUrl(proofUrl1);
                // Models are appended in the same order as the slots they fill.
                activity.pictureModels.add(model1);
                if (!TextUtils.isEmpty(proofUrl2)) {
                    activity.proofImage2.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().displayImageNoCheck(proofUrl2, activity.proofImage2);
                    EvaluationPictureModel model2 = new EvaluationPictureModel();
                    model2.setPicUrl(proofUrl2);
                    activity.pictureModels.add(model2);
                    if (!TextUtils.isEmpty(proofUrl3)) {
                        activity.proofImage3.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().displayImageNoCheck(proofUrl3, activity.proofImage3);
                        EvaluationPictureModel model3 = new EvaluationPictureModel();
                        model3.setPicUrl(proofUrl3);
                        activity.pictureModels.add(model3);
                    } else {
                        activity.proofImage3.setVisibility(View.GONE);
                    }
                } else {
                    activity.proofImage2.setVisibility(View.GONE);
                    activity.proofImage3.setVisibility(View.GONE);
                }
            } else {
                // Without a first URL the whole proof block and every slot are hidden, whatever
                // the later URLs hold.
                activity.findViewById(R.id.include_proof).setVisibility(View.GONE);
                activity.proofImage1.setVisibility(View.GONE);
                activity.proofImage2.setVisibility(View.GONE);
                activity.proofImage3.setVisibility(View.GONE);
            }
        }
        if (detailModel != null) {
            String goodsNumber = detailModel.getAfterServiceNum();
            if (!TextUtils.isEmpty(goodsNumber)) {
                activity.goodsNumberText.setText(goodsNumber);
            }
        }
        if (logisticsModel != null) {
            String waybillId = logisticsModel.getShipmentNote();
            String logistics = logisticsModel.getLogisCompany();
            String explain = logisticsModel.getBackGoodReason();
            if (!TextUtils.isEmpty(waybillId)) {
                // Each logistics row and its divider line are only ever made visible here, never
                // hidden, so a row stays as laid out when its value is empty.
                activity.waybillLayout.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.line_exchange_detail_waybill).setVisibility(View.VISIBLE);
                activity.waybillText.setText(waybillId);
            }
            if (!TextUtils.isEmpty(logistics)) {
                activity.logisticsLayout.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.line_exchange_detail_logistics).setVisibility(View.VISIBLE);
                activity.logisticsText.setText(logistics);
            }
            if (!TextUtils.isEmpty(explain)) {
                activity.explainLayout.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.line_exchange_detail_explain).setVisibility(View.VISIBLE);
                activity.explainText.setText(explain);
            }
        }
        if (addressModel != null) {
            // The address block is shown whenever an address model exists, even if all of its
            // fields are empty.
            activity.storeAddressLayout.setVisibility(View.VISIBLE);
            String receiver = addressModel.getConsignee();
            String receiverPhone = addressModel.getMobile();
            // String concatenation never yields null, so the check below fails only when the
            // joined text is empty, e.g. area "" plus address "" gives "".
            String receiverAddress = addressModel.getArea() + addressModel.getAddress();
            if (!TextUtils.isEmpty(receiver)) {
                activity.receiverNameText.setText(receiver);
            }
            if (!TextUtils.isEmpty(receiverPhone)) {
                activity.receiverPhoneText.setText(receiverPhone);
            }
            if (!TextUtils.isEmpty(receiverAddress)) {
                activity.receiverAddressText.setText(receiverAddress);
            }
        }
        // The log list is cleared before refilling so a repeated callback does not duplicate
        // entries; with no logs, the list and its heading are hidden.
        activity.serviceLogs.clear();
        if (response.getLogList() != null && response.getLogList().length > 0) {
            activity.recordList.setVisibility(View.VISIBLE);
            activity.recordTipText.setVisibility(View.VISIBLE);
            for (int i = 0; i < response.getLogList().length; i++) {
                activity.serviceLogs.add(response.getLogList()[i]);
            }
        } else {
            activity.recordList.setVisibility(View.GONE);
            activity.recordTipText.setVisibility(View.GONE);
        }
        // The adapter is given the list and reattached on every call, including when the list is
        // empty.
        activity.recordAdapter.setLogs(activity.serviceLogs);
        activity.recordList.setAdapter(activity.recordAdapter);

    }

    @Override
    public void onCacheLoaded(MKBaseObject baseObject) {
        // A cached result is not rendered; only its message is shown as a toast.
        activity.hideLoading();
        ToastUtils.show(activity, baseObject.getMessage());
    }

    @Override
    public void onFailure() {
        // A network failure shows the generic http_error string.
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
