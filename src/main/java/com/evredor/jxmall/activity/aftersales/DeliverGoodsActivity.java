/*
 * Shows an after-sales record and lets the user send return-shipping details (logistics company,
 * waybill number, remarks) along with optional proof images. onCreate binds the views, then
 * loadData fills the summary and existing proof images from the Intent's record and starts the
 * toBackGoods detail request, then setListeners wires the commit button, the image chooser and the
 * three proof slots. submitDelivery sends serviceTypeArgs, the record's uuids and the
 * logisticsName, waybillNo and remarks fields through saveBackgoods, so those fields must be set
 * before it is called. Picked images are appended to the chooser, and uploadImages posts files to
 * NetworkClient.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.image.ShowBigPictureActivity;
import com.evredor.jxmall.view.IncludeAfterChooseView;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.AfterSales.AfterSalesApi;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterSaleServiceMainModel;
import com.evredor.sdk.DataCenter.Image.ImageItem;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.FormatUtils;
import com.lzy.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliverGoodsActivity extends BaseFragmentActivity {

    List<String> imageNames = new ArrayList<>();
    IncludeAfterChooseView pictureChooser;
    private Context context;
    EditText logisticsInput;
    EditText waybillInput;
    EditText remarksInput;
    private TextView storeNameView;
    private TextView afterSalesTypeView;
    private TextView moneyView;
    private TextView refundTypeView;
    private TextView reasonView;
    private TextView serviceIdView;
    private TextView applyTimeView;
    private ImageView proofImageView1;
    private ImageView proofImageView2;
    private ImageView proofImageView3;
    /**
     * Filled by loadData in slot order, so a viewer index in previewPictures matches proof slot 1,
     * 2 or 3.
     */
    private ArrayList<EvaluationPictureModel> proofPictures = new ArrayList<>();
    TextView addressView;
    TextView receiverView;
    TextView phoneView;
    Button commitButton;
    private OrderAfterSaleServiceMainModel afterSaleServiceModel;
    private String serviceUuid;
    private String customerUuid;
    /**
     * Read directly by submitDelivery; they stay null unless assigned before it runs.
     */
    String logisticsName;
    String waybillNo;
    String remarks;

    /**
     * The upload runnable and its result handler are built in field initializers with this
     * activity, before onCreate runs.
     */
    Runnable uploadTask = new ImageUploadRunnable(this);
    Handler uploadHandler = new UploadResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_goods);
        initViews();
        // loadData needs the views bound by initViews.
        loadData();
        setListeners();
    }

    private void initViews() {
        context = this;
        logisticsInput = (EditText) findViewById(R.id.edt_deliver_logistics);
        waybillInput = (EditText) findViewById(R.id.edt_deliver_waybill);
        remarksInput = (EditText) findViewById(R.id.edt_deliver_remarks);
        storeNameView = (TextView) findViewById(R.id.tv_deliver_store_name);
        afterSalesTypeView = (TextView) findViewById(R.id.tv_deliver_after_sales_type);
        moneyView = (TextView) findViewById(R.id.tv_deliver_money);
        refundTypeView = (TextView) findViewById(R.id.tv_deliver_refund_type);
        reasonView = (TextView) findViewById(R.id.tv_deliver_reason);
        serviceIdView = (TextView) findViewById(R.id.tv_deliver_service_id);
        applyTimeView = (TextView) findViewById(R.id.tv_deliver_apply_time);
        pictureChooser = (IncludeAfterChooseView) findViewById(R.id.deliver_custom_choose_picture);
        commitButton = (Button) findViewById(R.id.btn_deliver_commit);
        proofImageView1 = (ImageView) findViewById(R.id.include_ap_iv1);
        proofImageView2 = (ImageView) findViewById(R.id.include_ap_iv2);
        proofImageView3 = (ImageView) findViewById(R.id.include_ap_iv3);
        addressView = (TextView) findViewById(R.id.tv_deliver_address);
        receiverView = (TextView) findViewById(R.id.tv_deliver_receiver);
        phoneView = (TextView) findViewById(R.id.tv_deliver_phone);
    }

    private void setListeners() {
        commitButton.setOnClickListener(new DeliverGoodsSubmitClickListener(this));
        pictureChooser.setRightText("上传凭证最多三张");
        pictureChooser.setOnItemClickListener(new DeliverGoodsImageChooser(this));
        proofImageView1.setOnClickListener(new DeliverGoodsFirstSlotClickListener(this));
        proofImageView2.setOnClickListener(new DeliverGoodsSecondSlotClickListener(this));
        proofImageView3.setOnClickListener(new DeliverGoodsClickListener(this));
    }

    private void loadData() {
        Intent intent = getIntent();
        afterSaleServiceModel = (OrderAfterSaleServiceMainModel) intent.getSerializableExtra("orderAfterSaleServiceMainModel");
        // Without the record extra, nothing is shown or requested, and serviceUuid and
        // customerUuid stay null for submitDelivery.
        if (afterSaleServiceModel != null) {
            serviceUuid = afterSaleServiceModel.getUuid();
            customerUuid = afterSaleServiceModel.getCustomerUuid();
            // Starts the asynchronous detail request before the summary is filled from the extra.
            loadDetail(serviceUuid);
            String storeName = afterSaleServiceModel.getStoreName();
            String afterSalesType = afterSaleServiceModel.getApplyType();
            String money = afterSaleServiceModel.getMoney();
            String refundType = afterSaleServiceModel.getReturnType();
            String reason = afterSaleServiceModel.getReason();
            String description = afterSaleServiceModel.getDescription();
            String serviceId = afterSaleServiceModel.getAfterServiceNo();
            String applyTime = afterSaleServiceModel.getApplyTime();
            String url1 = afterSaleServiceModel.getEvidence1Url();
            String url2 = afterSaleServiceModel.getEvidence2Url();
            String url3 = afterSaleServiceModel.getEvidence3Url();
            if (!TextUtils.isEmpty(storeName)) {
                storeNameView.setText(storeName);
            }
            if (!TextUtils.isEmpty(afterSalesType)) {
                // Type codes are turned into display text through FormatUtils.
                afterSalesTypeView.setText(FormatUtils.getApplyTypeText(afterSalesType));
            }
            if (!TextUtils.isEmpty(money)) {
                moneyView.setText(money);
            }
            if (!TextUtils.isEmpty(refundType)) {
                refundTypeView.setText(FormatUtils.getReturnTypeText(refundType));
            }
            if (!TextUtils.isEmpty(reason)) {
                reasonView.setText(reason);
            }
            if (!TextUtils.isEmpty(serviceId)) {
                serviceIdView.setText(serviceId);
            }
            if (!TextUtils.isEmpty(applyTime)) {
                applyTimeView.setText(applyTime);
            }
            // The first picture reuses this instance, and slots 2 and 3 each get a new one, so
            // every list entry holds its own URL.
            EvaluationPictureModel model = new EvaluationPictureModel();
            // Each slot is shown only if every earlier slot has a URL. For example, URLs 1 and 2
            // set with 3 empty show slots 1 and 2, hide slot 3 and add two pictures; without URL
            // 1, the whole proof section is hidden.
            if (!TextUtils.isEmpty(url1)) {
                findViewById(R.id.item_show_proof).setVisibility(View.VISIBLE);
                proofImageView1.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().displayImageNoCheck(url1, proofImageView1);
                model.setPicUrl(url1);
                proofPictures.add(model);
                if (!TextUtils.isEmpty(url2)) {
                    proofImageView2.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().displayImageNoCheck(url2, proofImageView2);
                    model = new EvaluationPictureModel();
                    model.setPicUrl(url2);
                    proofPictures.add(model);
                    if (!TextUtils.isEmpty(url3)) {
                        proofImageView3.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().displayImageNoCheck(url3, proofImageView3);
                        model = new EvaluationPictureModel();
                        model.setPicUrl(url3);
                        proofPictures.add(model);
                    } else {
                        proofImageView3.setVisibility(View.GONE);
                    }
                } else {
                    proofImageView2.setVisibility(View.GONE);
                    proofImageView3.setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.item_show_proof).setVisibility(View.GONE);
                proofImageView1.setVisibility(View.GONE);
                proofImageView2.setVisibility(View.GONE);
                proofImageView3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each file goes into its own single-entry map under "imageFile", next to the common params.
     * The result is handled by UploadCallback.
     */
    void uploadImages(List<File> images) throws Exception{
        Map<String, String> data = new HashMap<>();
        data.putAll(CommonParams.getParams());
        List<Map<String, File>> files = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            Map<String, File> imageFile = new HashMap<>();
            imageFile.put("imageFile", images.get(i));
            files.add(imageFile);
        }
        NetworkClient.getInstance().uploadImages("", data, files, new UploadCallback(this));
    }
    /**
     * The position is captured in the positive-button listener so the right image is removed; a
     * null negative listener means that button only dismisses the dialog.
     */
    void confirmDeletePhoto(final int position) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("", null);
        builder.setPositiveButton("", new RemoveImageClickListener(this, position));
        builder.show();
    }
    /**
     * 图片选择后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only results for request code 110 are taken, and they are appended to the chooser's
            // current selection.
            if (data != null && requestCode == 110) {
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                pictureChooser.getSelImageList().addAll(images);
                pictureChooser.refreshImages();
            }
        }
    }
    final void submitDelivery() {
        // The button is disabled before the request is sent so repeated taps cannot resubmit while
        // it is in flight.
        commitButton.setClickable(false);
        showLoading(false);
        AfterSalesApi.saveBackgoods(serviceTypeArgs, serviceUuid, customerUuid, logisticsName, waybillNo, remarks, new DeliverGoodsSubmitCallback(this));
    }
    /**
     * Passed as the first argument to saveBackgoods; null unless assigned before submitDelivery.
     */
    String [] serviceTypeArgs;
    private void loadDetail(String serviceUuid) {
        // The response is handled by DeliverGoodsInfoCallback.
        AfterSalesApi.toBackGoods(serviceUuid, new DeliverGoodsInfoCallback(this));
    }
    final void previewPictures(int position) {
        ArrayList<ImageItem> images = new ArrayList<>();
        // At most nine proof pictures go to the viewer, and the tapped position is forwarded
        // unchanged.
        for (int i = 0; i < proofPictures.size() && i < 9; i++) {
            ImageItem item = new ImageItem();
            item.setPath(proofPictures.get(i).getPicUrl());
            images.add(item);
        }
        Intent intent = new Intent(context, ShowBigPictureActivity.class);
        intent.putExtra("extra_image_items", images);
        intent.putExtra("selected_image_position", position);
        startActivity(intent);
    }
}
