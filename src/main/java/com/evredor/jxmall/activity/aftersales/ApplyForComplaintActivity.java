/*
 * Collects a complaint. The model is prefilled from the order extras, pictures are picked through
 * ImagePicker into the IncludeAfterChooseView, and the submit listener drives upload and
 * submission. uploadImages sends the chosen files with the common request parameters and reports
 * to ComplaintUploadCallback. submitComplaint then posts the model through ComplaintApi and
 * reports to ComplaintSubmitCallback. The helper listeners and callbacks work through this
 * activity's package-visible fields and methods.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.view.IncludeAfterChooseView;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.Business.ApiOperations;
import com.evredor.sdk.DataCenter.Complaint.ComplaintApi;
import com.evredor.sdk.DataCenter.Complaint.Model.ComplaintModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderMainModel;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.CommonParams;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉: a complaint about one order item ("orderModel") of an order ("orderMainModel"), with the
 * complainant's name, phone, reason and up to three pictures.
 */
public class ApplyForComplaintActivity extends BaseFragmentActivity {
    EditText nameField;
    EditText phoneField;
    EditText reasonField;
    TextView submitButton;
    IncludeAfterChooseView chooseView;
    /**
     * Shared model that the helpers fill in before submitComplaint sends it.
     */
    ComplaintModel complaint = new ComplaintModel();
    Runnable imageRunnable = new ComplaintUploadTask(this);
    Handler handler = new ComplaintUploadResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_complaint);
        nameField = (EditText) findViewById(R.id.edt_complaint_name);
        phoneField = (EditText) findViewById(R.id.edt_complaint_phone);
        reasonField = (EditText) findViewById(R.id.edt_complaint_reason);
        submitButton = (TextView) findViewById(R.id.btn_complaint_commit);
        chooseView = (IncludeAfterChooseView) findViewById(R.id.complaint_choose_picture);
        chooseView.setRightText("上传凭证最多三张");
        chooseView.setOnItemClickListener(new ComplaintImageChooserListener(this));
        submitButton.setOnClickListener(new ComplaintSubmitListener(this));

        OrderMainModel orderMain = (OrderMainModel) getIntent().getSerializableExtra("orderMainModel");
        OrderDetailModel orderDetail = (OrderDetailModel) getIntent().getSerializableExtra("orderModel");
        // Either extra may be absent, in which case its fields are left unset.
        if (orderMain != null) {
            complaint.setOrderUuid(orderMain.getUuid());
            complaint.setOrderId(orderMain.getOrderId());
            complaint.setStoreName(orderMain.getStoreName());
        }
        if (orderDetail != null) {
            complaint.setProductUuid(orderDetail.getProductUuid());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 110 that carry picked items are used; the picker returns
        // them under extra_result_items.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 110) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // New picks are appended to the existing selection rather than replacing it.
            chooseView.getSelImageList().addAll(images);
            refreshImageViews();
        }
    }

    /**
     * Redraws the picture grid from chooseView's selection list; call it after that list changes.
     */
    final void refreshImageViews() {
        chooseView.refreshImages();
    }

    void confirmDeleteImage(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        // A null listener on the cancel button just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new ImageRemoveDialogListener(this, position));
        builder.show();
    }

    void uploadImages(List<File> images) throws Exception {
        // The common parameters are copied into a new map built for this one request.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());
        List<Map<String, File>> files = new ArrayList<>();
        // Each file gets its own single-entry map under the imageFile key, so three pictures
        // produce a list of three maps.
        for (int i = 0; i < images.size(); i++) {
            Map<String, File> file = new HashMap<>();
            file.put("imageFile", images.get(i));
            files.add(file);
        }
        NetworkClient.getInstance().uploadImages(ApiOperations.UPLOAD_URL, params, files, new ComplaintUploadCallback(this));
    }

    final void submitComplaint() {
        showLoading(false);
        // The button stops taking clicks while the request runs, so repeated taps cannot send the
        // complaint twice.
        submitButton.setClickable(false);
        ComplaintApi.addComplaint("", complaint, new ComplaintSubmitCallback(this));
    }
}
