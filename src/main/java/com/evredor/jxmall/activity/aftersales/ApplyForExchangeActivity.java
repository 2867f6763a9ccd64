/*
 * Handles an exchange request for an ordered item. It either starts a new request from an order
 * and its detail line, or reopens an existing after-sales record with its fields filled in.
 * onCreate binds the views, then loadData reads the Intent extras into the shared saveModel and
 * picks applyMode, then setupPictureChooser wires the image chooser. On commit, the chosen image
 * names go into saveModel. If images are selected, uploadTask starts on a new thread; otherwise
 * submitForm checks the inputs and sends saveModel through AfterSalesApi, using the save call or
 * the update call depending on applyMode.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.view.IncludeAfterChooseView;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.AfterSales.AfterSalesApi;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterSaleServiceMainModel;
import com.evredor.sdk.DataCenter.AfterSales.Model.SaveOrderAfterModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderMainModel;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.ValidateUtils;
import com.evredor.sdk.util.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyForExchangeActivity extends BaseFragmentActivity implements View.OnClickListener {
    private RelativeLayout proofLayout;
    private ImageView minusView;
    private ImageView plusView;
    private TextView numberView;
    /**
     * Upper limit for the count stepper. It starts as "1" and is replaced in loadData by the
     * purchased count, which is then shown in maxNumView and read back by the plus button.
     */
    private String buyNum = "1";
    private TextView maxNumView;
    private EditText descriptionInput;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText addressInput;
    Button commitButton;
    IncludeAfterChooseView chooseView;
    /**
     * Single request model built up in several places: ids come from loadData, image names from
     * the commit click, and form values from submitForm. It is sent to AfterSalesApi as it stands.
     */
    SaveOrderAfterModel saveModel = new SaveOrderAfterModel();
    private static final int MAX_IMAGE_COUNT = 3;
    /**
     * After-sales type code passed as the first argument of updateAfterServiceApply when an
     * existing record is resubmitted.
     */
    private static final String EXCHANGE_TYPE = "3";
    private static final String MODE_FIRST = "first";
    private static final String MODE_SECOND = "second";
    Context context;
    /**
     * Starts as MODE_FIRST. loadData switches it to MODE_SECOND when an after-sales record extra
     * is present, and submitForm dispatches on it.
     */
    private String applyMode = MODE_FIRST;
    private OrderMainModel orderMainModel;
    private OrderDetailModel orderDetailModel;
    private OrderAfterSaleServiceMainModel afterSaleServiceModel;
    /**
     * The upload runnable and its handler are built in field initializers with this activity, so
     * they exist before onCreate runs.
     */
    Runnable uploadTask = new ExchangeImageUploader(this);
    Handler uploadHandler = new ExchangeUploadHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_exchange);
        // initViews must run first because loadData writes into the bound views and
        // setupPictureChooser uses chooseView.
        initViews();
        loadData();
        setupPictureChooser();
    }

    private void initViews() {
        context = this;
        minusView = (ImageView) findViewById(R.id.item_return_minus);
        minusView.setOnClickListener(this);
        plusView = (ImageView) findViewById(R.id.item_return_plus);
        plusView.setOnClickListener(this);
        maxNumView = (TextView) findViewById(R.id.item_return_max_num);
        numberView = (TextView) findViewById(R.id.item_return_number);
        descriptionInput = (EditText) findViewById(R.id.edt_apply_exchange_pb_desp);
        nameInput = (EditText) findViewById(R.id.edt_apply_exchange_name);
        phoneInput = (EditText) findViewById(R.id.edt_apply_exchange_phone);
        addressInput = (EditText) findViewById(R.id.edt_apply_exchange_address);
        commitButton = (Button) findViewById(R.id.btn_apply_exchange_commit);
        commitButton.setOnClickListener(this);
        chooseView = (IncludeAfterChooseView) findViewById(R.id.custom_choose_picture);
    }
    private void loadData() {
        Intent intent = getIntent();
        orderMainModel = (OrderMainModel) intent.getSerializableExtra("orderMainModel");
        orderDetailModel = (OrderDetailModel) intent.getSerializableExtra("orderModel");
        afterSaleServiceModel = (OrderAfterSaleServiceMainModel) intent.getSerializableExtra("orderAfterSaleServiceMainModel");
        // Both order extras are needed for a new request; if either is missing, this block is
        // skipped and no ids come from it.
        if (orderMainModel != null && orderDetailModel != null) {
            applyMode = MODE_FIRST;
            buyNum = orderDetailModel.getBuyNum();
            String orderUuid = orderMainModel.getUuid();
            String detailUuid = orderDetailModel.getUuid();
            String customerUuid = orderMainModel.getCustomerUuid();
            if (!TextUtils.isEmpty(buyNum)) {
                maxNumView.setText(buyNum);
            }
            if (!TextUtils.isEmpty(orderUuid)) {
                saveModel.setOrderUuid(orderUuid);
            }
            if (!TextUtils.isEmpty(detailUuid)) {
                saveModel.setDetailUuid(detailUuid);
            }
            if (!TextUtils.isEmpty(customerUuid)) {
                saveModel.setCustomerUuid(customerUuid);
            }
        }
        // Checked after the order block, so if all three extras are present this block wins:
        // applyMode becomes MODE_SECOND and its ids overwrite the ones just set.
        if (afterSaleServiceModel != null) {
            applyMode = MODE_SECOND;
            String orderUuid = afterSaleServiceModel.getOrderUuid();
            // Only the first detail entry is read, for the detail uuid here and for the buy count
            // and service count below.
            String detailUuid = afterSaleServiceModel.getDetailModelList()[0].getDetailUuid();
            String customerUuid = afterSaleServiceModel.getCustomerUuid();
            String uuid = afterSaleServiceModel.getUuid();
            String afterServiceNo = afterSaleServiceModel.getAfterServiceNo();
            // The cap comes from the original order line's purchased count, not from the count
            // asked for previously.
            buyNum = afterSaleServiceModel.getDetailModelList()[0].getOd().getBuyNum();
            String afterServiceNum = afterSaleServiceModel.getDetailModelList()[0].getAfterServiceNum();
            String desp = afterSaleServiceModel.getDescription();
            String name = afterSaleServiceModel.getCustomerName();
            String phone = afterSaleServiceModel.getCustomerTel();
            String address = afterSaleServiceModel.getCustomerAddress();
            if (!TextUtils.isEmpty(orderUuid)) {
                saveModel.setOrderUuid(orderUuid);
            }
            if (!TextUtils.isEmpty(detailUuid)) {
                saveModel.setDetailUuid(detailUuid);
            }
            if (!TextUtils.isEmpty(customerUuid)) {
                saveModel.setCustomerUuid(customerUuid);
            }
            if (!TextUtils.isEmpty(uuid)) {
                saveModel.setUuid(uuid);
            }
            if (!TextUtils.isEmpty(afterServiceNo)) {
                saveModel.setAfterServiceNo(afterServiceNo);
            }
            if (!TextUtils.isEmpty(buyNum)) {
                maxNumView.setText(buyNum);
            }

            // Prefills the stepper with the previously requested count; for a new request,
            // numberView keeps the text from its layout.
            if (!TextUtils.isEmpty(afterServiceNum)) {
                numberView.setText(afterServiceNum);
            }
            if (!TextUtils.isEmpty(desp)) {
                descriptionInput.setText(desp);
            }
            if (!TextUtils.isEmpty(name)) {
                nameInput.setText(name);
            }
            if (!TextUtils.isEmpty(phone)) {
                phoneInput.setText(phone);
            }
            if (!TextUtils.isEmpty(address)) {
                addressInput.setText(address);
            }
            // The image count is parsed as an int, so a non-numeric value throws
            // NumberFormatException here.
            if (afterSaleServiceModel.getImageCount() != null && afterSaleServiceModel.getImageCount().length() > 0) {
                chooseView.setImageCount(Integer.parseInt(afterSaleServiceModel.getImageCount()));
            }
            // The nesting means a later image is restored only if every earlier one has a URL. For
            // example, evidence 1 and 3 set with evidence 2 empty restores only slot 1.
            if (afterSaleServiceModel.getEvidence1Url() != null && afterSaleServiceModel.getEvidence1Url().length() > 0) {
                chooseView.setImageUrl1(afterSaleServiceModel.getEvidence1Url());
                chooseView.setImageName1(afterSaleServiceModel.getEvidence1());
                if (afterSaleServiceModel.getEvidence2Url() != null && afterSaleServiceModel.getEvidence2Url().length() > 0) {
                    chooseView.setImageUrl2(afterSaleServiceModel.getEvidence2Url());
                    chooseView.setImageName2(afterSaleServiceModel.getEvidence2());
                    if (afterSaleServiceModel.getEvidence3Url() != null && afterSaleServiceModel.getEvidence3Url().length() > 0) {
                        chooseView.setImageUrl3(afterSaleServiceModel.getEvidence3Url());
                        chooseView.setImageName3(afterSaleServiceModel.getEvidence3());
                    }
                }
            }
            // Redraws the chooser after all URLs and names have been set.
            chooseView.refreshImages();
        }
    }

    private void setupPictureChooser() {
        chooseView.setRightText("上传凭证最多三张");
        chooseView.setOnItemClickListener(new ExchangeImageChooser(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_return_minus:
                // Decrements the displayed count but never below 1; for example, 3 becomes 2,
                // while 1 shows a toast and stays 1.
                int number = Integer.parseInt(numberView.getText().toString());
                if (number == 1) {
                    ToastUtils.show(this, "已经是最小的数量,不能减少!");
                } else {
                    number--;
                    numberView.setText(number + "");
                }
                break;
            case R.id.item_return_plus:
                int result = Integer.parseInt(numberView.getText().toString());
                // The cap is read back from maxNumView's text. For example, with a max of 2 and a
                // current count of 2, a toast is shown; if that text is empty, parseInt throws.
                int max= Integer.parseInt(maxNumView.getText().toString());
                if (result < max) {
                    result++;
                    numberView.setText(result + "");
                } else {
                    ToastUtils.show(this, "已经是最大的数量,不能增加!");
                }
                break;
            case R.id.btn_apply_exchange_commit:
                ArrayList<ImageItem> images = chooseView.getSelImageList();
                // Copies the chooser's image names into saveModel by index: 0, 1 and 2 map to
                // imgName1 to imgName3, and any higher index matches no case and is ignored.
                for (int i = 0; i < chooseView.getImageCount(); i++) {
                    switch (i) {
                        case 0:
                            saveModel.setImgName1(chooseView.getImgNames()[i]);
                            break;
                        case 1:
                            saveModel.setImgName2(chooseView.getImgNames()[i]);
                            break;
                        case 2:
                            saveModel.setImgName3(chooseView.getImgNames()[i]);
                            break;
                    }
                }
                // With selected images, the loading state is shown and the upload runs off the
                // main thread; with none, the form is submitted straight away.
                if (images != null && images.size() > 0) {
                    showLoading(false);
                    new Thread(uploadTask).start();
                } else {
                    submitForm();
                }
                break;
        }
    }

    /**
     * Each file is wrapped in its own single-entry map under the key "imageFile", and the common
     * request params go in the data map. The response is handled by ExchangeUploadCallback.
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
        NetworkClient.getInstance().uploadImages("", data, files, new ExchangeUploadCallback(this));
    }

    /**
     * 图片选择后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The request code must match the one used when the picker was opened. New picks are
            // appended to the chooser's existing selection rather than replacing it.
            if (data != null && requestCode == 110) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                chooseView.getSelImageList().addAll(images);
                chooseView.refreshImages();
            }
        }
    }

    /**
     * Validates in a fixed order: amount, description, name, phone (non-empty, then a valid
     * number), address. The first failure shows a toast and stops; each passing value is stored in
     * saveModel before the next check. Name and phone have every space removed, so "138 0000 0000"
     * becomes "13800000000", while description and address are only trimmed.
     */
    final void submitForm() {
        String amount = numberView.getText().toString();
        String desp = descriptionInput.getText().toString().trim();
        String name = nameInput.getText().toString().replaceAll(" ", "");
        String phone = phoneInput.getText().toString().replaceAll(" ", "");
        String address = addressInput.getText().toString().trim();
        if (!TextUtils.isEmpty(amount)) {
            saveModel.setAfterServiceNum(amount);
            if (!TextUtils.isEmpty(desp)) {
                saveModel.setDescription(desp);
                if (!TextUtils.isEmpty(name)) {
                    saveModel.setCustomerName(name);
                    if (!TextUtils.isEmpty(phone)) {
                        if (ValidateUtils.isPhoneNumber(phone)) {
                            saveModel.setCustomerTel(phone);
                            if (!TextUtils.isEmpty(address)) {
                                saveModel.setCustomerAddress(address);
                                // applyMode is only ever set to these two values, so exactly one
                                // branch sends the model.
                                if (applyMode.equals(MODE_FIRST)) {
                                    submitNewApplication(saveModel);
                                } else if (applyMode.equals(MODE_SECOND)) {
                                    submitExistingApplication(saveModel);
                                }
                            } else {
                                ToastUtils.show(this, "请输入收获地址");
                            }
                        } else {
                            ToastUtils.show(this, "");
                        }
                    } else {
                        ToastUtils.show(this, "");
                    }
                } else {
                    ToastUtils.show(this, "请输入售后人姓名");
                }
            } else {
                ToastUtils.show(this, "");
            }
        } else {
            ToastUtils.show(this, "");
        }
    }
    private void submitNewApplication(SaveOrderAfterModel model) {
        showLoading(false);
        // Disables the commit button while the request is in flight so a second tap cannot send a
        // duplicate; nothing in this method turns it back on.
        commitButton.setClickable(false);
        AfterSalesApi.saveOrderAfter("", model, new ExchangeSubmitCallback(this));
    }
    private void submitExistingApplication(SaveOrderAfterModel model) {
        showLoading(false);
        commitButton.setClickable(false);
        // The update path sends the exchange type code and reports to ExchangeFinishCallback
        // instead of the save callback.
        AfterSalesApi.updateAfterServiceApply(EXCHANGE_TYPE, model, new ExchangeFinishCallback(this));
    }

}
