/*
 * Renders the complaint-detail reply into ComplaintActivity's views and handles the two
 * non-success outcomes of the same request. onSuccess copies each non-empty field of the complaint
 * into its view and maps the state code to a progress text. It also shows up to three evidence
 * pictures, appending each shown URL to activity.pictures in display order. That order matters
 * because the first, second and third picture click listeners call showPictures with indexes 0, 1
 * and 2. Every outcome hides the loading indicator first; the cache and failure paths only show a
 * toast.
 */
package com.evredor.jxmall.activity.aftersales;

import android.text.TextUtils;
import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Complaint.Model.ComplaintDetailResponse;
import com.evredor.sdk.DataCenter.Complaint.Model.ComplaintModel;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.ToastUtils;

// Complaint detail callback.
class ComplaintDetailCallback implements BusinessCallback {

    final ComplaintActivity activity;

    ComplaintDetailCallback(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {

        // Called before any null check so the loading indicator goes away even when the reply
        // carries no complaint.
        activity.hideLoading();

        ComplaintDetailResponse result = (ComplaintDetailResponse) response;

        // A null reply, or a reply without a complaint, leaves every view as it was.
        if(result != null){
            ComplaintModel complaint = result.getComplaint();
            if(complaint != null){
                String state = complaint.getState();
                String personName = complaint.getPersonName();
                String mobile = complaint.getMobile();
                String complainTime = complaint.getComplainTime();
                String complainReason = complaint.getComplainReason();
                String image1Url = complaint.getImage1Url();
                String image2Url = complaint.getImage2Url();
                String image3Url = complaint.getImage3Url();
                String handleDesc = complaint.getHandleDesc();
                String handleTime = complaint.getHandleTime();
                String orderId = complaint.getOrderId();

                // 设置页面信息
                // 状态,1,表示等待受理；2，取消；0,结束
                if(!TextUtils.isEmpty(state)){
                    // A state outside the three listed codes, such as "3", leaves the progress
                    // text unchanged.
                    if("1".equals(state)){
                        activity.progressView.setText("投诉已提交,等待受理");
                    }else if("2".equals(state)){
                        activity.progressView.setText("投诉已取消");
                    }else if("0".equals(state)){
                        activity.progressView.setText("投诉已结束");
                    }

                }

                // Each field is written only when non-empty, so a blank value keeps whatever text
                // the view already showed instead of clearing it.
                if(!TextUtils.isEmpty(personName)){
                    activity.nameView.setText(personName);
                }

                if(!TextUtils.isEmpty(mobile)){
                    activity.phoneView.setText(mobile);
                }

                if(!TextUtils.isEmpty(complainTime)){
                    activity.timeView.setText(complainTime);
                }

                if(!TextUtils.isEmpty(complainReason)){
                    activity.reasonView.setText(complainReason);
                }


                // The suggestion block is made visible only when a handling description exists;
                // nothing in this method hides it again.
                if(!TextUtils.isEmpty(handleDesc)){
                    activity.handlingSuggestionLayout.setVisibility(View.VISIBLE);
                    activity.handlingSuggestionView.setText(handleDesc);
                }

                if(!TextUtils.isEmpty(handleTime)){
                    activity.handlingTimeView.setText(handleTime);
                }

                if(!TextUtils.isEmpty(orderId)){
                    activity.orderNumberView.setText(orderId);
                }

                EvaluationPictureModel pictureModel01 = new EvaluationPictureModel();
                // Pictures are chained: the second URL is looked at only when the first exists,
                // and the third only when the second exists. A reply with just image2Url set
                // therefore shows no proof section at all.
                if (!TextUtils.isEmpty(image1Url)) { // 有图才显示相册

                    activity.findViewById(R.id.item_show_proof).setVisibility(View.VISIBLE);
                    activity.picture1View.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().displayImageNoCheck(image1Url, activity.picture1View);
                    pictureModel01.setPicUrl(image1Url);
                    // Appended right after its view is shown, so each model's list position
                    // matches the view it fills: picture1 at 0, picture2 at 1, picture3 at 2.
                    activity.pictures.add(pictureModel01);

                    if (!TextUtils.isEmpty(image2Url)) {
                        activity.picture2View.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().displayImageNoCheck(image2Url, activity.picture2View);
                        EvaluationPictureModel pictureModel02 = new EvaluationPictureModel();
                        pictureModel02.setPicUrl(image2Url);
                        activity.pictures.add(pictureModel02);

                        if (!TextUtils.isEmpty(image3Url)) {
                            activity.picture3View.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.getInstance().displayImageNoCheck(image3Url, activity.picture3View);
                            EvaluationPictureModel pictureModel03 = new EvaluationPictureModel();
                            pictureModel03.setPicUrl(image3Url);
                            activity.pictures.add(pictureModel03);
                        } else {
                            activity.picture3View.setVisibility(View.GONE);
                        }

                    } else {
                        // With no second URL the third view is hidden too, whatever image3Url
                        // holds.
                        activity.picture2View.setVisibility(View.GONE);
                        activity.picture3View.setVisibility(View.GONE);
                    }

                } else {
                    // No first URL hides the whole proof row along with all three picture views.
                    activity.findViewById(R.id.item_show_proof).setVisibility(View.GONE);
                    activity.picture1View.setVisibility(View.GONE);
                    activity.picture2View.setVisibility(View.GONE);
                    activity.picture3View.setVisibility(View.GONE);
                }

            }

        }

    }

    @Override
    public void onCacheLoaded(MKBaseObject response) {
        activity.hideLoading();
        // A cached reply is not rendered; only its message is shown.
        ToastUtils.show(activity, response.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        // Shows the shared network-error string from resources.
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }

}
