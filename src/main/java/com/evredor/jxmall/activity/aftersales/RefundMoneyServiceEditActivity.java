/*
 * Lets the user create or edit a refund after-sales request and send it. onCreate first finds the
 * views. It then fills the form and the shared SaveOrderAfterModel from up to three Intent extras:
 * an order detail, its main order, and an existing after-sales record whose values win when
 * present. Listener objects built around this activity handle quantity, reason, money, image
 * choice and submission. Picked images come back through onActivityResult into the evidence view.
 * pendingTask turns the chosen images into files for uploadImages, and submitApply or submitRefund
 * send saveModel through AfterSalesApi, each first disabling the commit button.
 */
package com.evredor.jxmall.activity.aftersales;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.view.IncludeAfterChooseView;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.AfterSales.AfterSalesApi;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterSaleServiceMainModel;
import com.evredor.sdk.DataCenter.AfterSales.Model.SaveOrderAfterModel;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderMainModel;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.View.wheel.WheelView;
import com.evredor.sdk.util.CommonParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款编辑界面
 */
public class RefundMoneyServiceEditActivity extends BaseFragmentActivity {

    Context context;

    //返回按钮
    private LinearLayout backView;
    //提交按钮 保存或提交
    TextView commitButton;
    //可退数量，退款数量，最大金额，退款原因
    TextView maxNumText, numberText, maxMoneyText, reasonText;
    EditText moneyEdit, descriptionEdit;
    //增加数或减少数
    private ImageView minusButton, plusButton;
    //包装完好
    private ImageView packagingGoodButton;
    //包装不完好
    private ImageView packagingBadButton;
    //退款原因
    private RelativeLayout reasonLayout;

    //编辑模式
    int editMethod = 0;

    //退款原因对话框与对话框相关变量
    Dialog reasonDialog;
    WheelView reasonWheel;
    /**
     * Created in initViews so that it already exists when initReasonDialog registers it on the
     * wheel.
     */
    private ReasonWheelListener reasonWheelListener;
    //原因选项
    String[] reasonItems = {"", "", "",
            "", "", ""};


    //退款证据及其选择部件
    IncludeAfterChooseView evidenceChooseView;

    //主订单
    private OrderMainModel orderMain;
    //订单明细
    private OrderDetailModel orderDetail;

    //退款申请的申请模型
    SaveOrderAfterModel saveModel = new SaveOrderAfterModel();

    //退款的售后类型为2
    private static final int RETURN_TYPE_CODE = 2;
    /**
     * Text form of the after-sales type. It is set on saveModel in initViews and passed to
     * updateAfterServiceApply in submitRefund.
     */
    private static final String RETURN_TYPE = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_money_service_edit);
        // initViews must run first because loadIntentData writes into the views. Listeners attach
        // after loadIntentData, so the money prefilled there does not reach RefundMoneyWatcher.
        // The reason dialog is built last, once reasonWheelListener exists.
        initViews();
        loadIntentData();
        initListeners();
        initReasonDialog();
    }

    private void loadIntentData() {
        if (getIntent() != null) {//获取Intent对象
            // Any of the three extras may be absent; each block below runs only for a non-null
            // one.
            OrderAfterSaleServiceMainModel detailModel = (OrderAfterSaleServiceMainModel) getIntent().getSerializableExtra("orderAfterSaleServiceMainModel");

            orderMain = (OrderMainModel) getIntent().getSerializableExtra("orderMainModel");

            orderDetail = (OrderDetailModel) getIntent().getSerializableExtra("orderModel");

            if (orderDetail != null) {//订单明细
                // The paid amount serves both as the shown cap and as the starting refund, in the
                // view and in saveModel.
                maxMoneyText.setText(orderDetail.getPayMoney());
                saveModel.setMoney(orderDetail.getPayMoney());
                moneyEdit.setText(orderDetail.getPayMoney());
                // Puts the cursor after the last character. maxMoneyText holds the same text as
                // moneyEdit, so for "128.00" the position is 6.
                moneyEdit.setSelection(maxMoneyText.getText().toString().length());
                maxNumText.setText(orderDetail.getBuyNum());
                saveModel.setUuid(orderDetail.getUuid());
                // Both uuid fields take the order detail's uuid here; an existing record replaces
                // both below.
                saveModel.setDetailUuid(orderDetail.getUuid());
                saveModel.setPackageGoodOrNot("1");
            }

            if (orderMain != null) {//主订单
                saveModel.setCustomerUuid(orderMain.getCustomerUuid());
                saveModel.setOrderUuid(orderMain.getUuid());
            }

            // Runs after the order-detail block, so its money, customer, order and uuid values
            // overwrite those. Everything is read from the first entry of getDetailModelList(),
            // which must hold at least one element or the access throws.
            if (detailModel != null) {//编辑已有的售后申请
                editMethod = getIntent().getIntExtra("edit_method", 0);

                String buynum = detailModel.getDetailModelList()[0].getOd().getBuyNum();
                // Empty values leave the layout's text in place rather than blanking it.
                if (!TextUtils.isEmpty(buynum)) {
                    maxNumText.setText(buynum);
                }
                String afterservicenum = detailModel.getDetailModelList()[0].getAfterServiceNum();
                if (!TextUtils.isEmpty(afterservicenum)) {
                    numberText.setText(afterservicenum);
                }

                String reason = detailModel.getReason();
                if (!TextUtils.isEmpty(reason)) {
                    reasonText.setText(reason);
                }

                String desc = detailModel.getDescription();
                if (!TextUtils.isEmpty(desc)) {
                    descriptionEdit.setText(desc);
                }

                maxMoneyText.setText(detailModel.getDetailModelList()[0].getOd().getPayMoney());
                saveModel.setMoney(detailModel.getDetailModelList()[0].getOd().getPayMoney());
                moneyEdit.setText(detailModel.getDetailModelList()[0].getOd().getPayMoney());
                moneyEdit.setSelection(maxMoneyText.getText().toString().length());

                saveModel.setCustomerUuid(detailModel.getCustomerUuid());
                saveModel.setAfterServiceNo(detailModel.getAfterServiceNo());
                saveModel.setOrderUuid(detailModel.getOrderUuid());
                saveModel.setUuid(detailModel.getUuid());
                // Here the detail uuid comes from the first detail entry and differs from the
                // record uuid set just above.
                saveModel.setDetailUuid(detailModel.getDetailModelList()[0].getDetailUuid());
                saveModel.setPackageGoodOrNot("1");


                // The count must be numeric text; otherwise Integer.parseInt throws
                // NumberFormatException.
                if (detailModel.getImageCount() != null && detailModel.getImageCount().length() > 0) {

                    evidenceChooseView.setImageCount(Integer.parseInt(detailModel.getImageCount()));
                }

                // Evidence is restored in order and stops at the first empty URL, so an image
                // after a gap is not restored. Each URL is paired with its stored name.
                if (detailModel.getEvidence1Url() != null && detailModel.getEvidence1Url().length() > 0) {
                    evidenceChooseView.setImageUrl1(detailModel.getEvidence1Url());
                    evidenceChooseView.setImageName1(detailModel.getEvidence1());

                    if (detailModel.getEvidence2Url() != null && detailModel.getEvidence2Url().length() > 0) {
                        evidenceChooseView.setImageUrl2(detailModel.getEvidence2Url());
                        evidenceChooseView.setImageName2(detailModel.getEvidence2());

                        if (detailModel.getEvidence3Url() != null && detailModel.getEvidence3Url().length() > 0) {
                            evidenceChooseView.setImageUrl3(detailModel.getEvidence3Url());
                            evidenceChooseView.setImageName3(detailModel.getEvidence3());
                        }
                    }
                }
                // Redraws the chooser even when no evidence was set.
                evidenceChooseView.refreshImages();
            }
        }
    }

    private void initViews() {
        context = this;
        backView = (LinearLayout) findViewById(R.id.asrs_back);

        reasonWheelListener = new ReasonWheelListener();

        //提交保存按钮
        commitButton = (TextView) findViewById(R.id.asrs_commit);
        //退货数量相关
        maxNumText = (TextView) findViewById(R.id.item_return_max_num);
        minusButton = (ImageView) findViewById(R.id.item_return_minus);
        plusButton = (ImageView) findViewById(R.id.item_return_plus);
        numberText = (TextView) findViewById(R.id.item_return_number);
        //退货金额相关
        maxMoneyText = (TextView) findViewById(R.id.asrs_max_money);
        moneyEdit = (EditText) findViewById(R.id.asrs_et_edit_money);
        //退货原因
        reasonLayout = (RelativeLayout) findViewById(R.id.asrs_rl_reason);
        reasonText = (TextView) findViewById(R.id.asrs_tv_show_reason);
        //外包包装是否完好
        packagingGoodButton = (ImageView) findViewById(R.id.asrs_iv_appearance_packaging_good);
        packagingBadButton = (ImageView) findViewById(R.id.asrs_iv_appearance_packaging_bad);
        //退货描述
        descriptionEdit = (EditText) findViewById(R.id.asrs_tv_edit_description);
        //退货证据
        evidenceChooseView = (IncludeAfterChooseView) findViewById(R.id.asrs_choose_picture);
        // Every request from this screen carries RETURN_TYPE as its return type.
        saveModel.setReturnType(RETURN_TYPE);

    }

    private void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through this button reports RESULT_CANCELED to the caller.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        commitButton.setOnClickListener(new RefundSubmitClickListener(this));
        //监听退货数量改变
        minusButton.setOnClickListener(new QuantityMinusListener(this));
        plusButton.setOnClickListener(new QuantityPlusListener(this));

        //监听退款原因修改
        reasonLayout.setOnClickListener(new ReasonPickerOpenListener(this));

        moneyEdit.addTextChangedListener(new RefundMoneyWatcher(this));

        evidenceChooseView.setRightText("上传凭证最多三张");

        evidenceChooseView.setOnItemClickListener(new ImageChooseListener(this));

    }

    //创建退款原因选择对话框
    private void initReasonDialog() {
        // The dialog is built only once; a second call keeps the existing one.
        if (reasonDialog == null) {
            reasonDialog = new Dialog(this, R.style.DialogStyleBottom);
            View contentView = LayoutInflater.from(this).inflate(R.layout.view_cancel_order_reason, null);
            reasonDialog.setContentView(contentView);
            reasonDialog.setCancelable(true);
            // Both the back key and a tap outside the dialog close it.
            reasonDialog.setCanceledOnTouchOutside(true);
            reasonWheel = (WheelView) contentView.findViewById(R.id.reason_wheel);
            reasonWheel.addChangingListener(reasonWheelListener);
            TextView ok = (TextView) contentView.findViewById(R.id.ok);
            ok.setOnClickListener(new ReasonPickerConfirmListener(this));

            TextView titleView = (TextView) contentView.findViewById(R.id.title);
            titleView.setText("");
            ImageView close = (ImageView) contentView.findViewById(R.id.iv_close);
            close.setOnClickListener(new ReasonPickerCancelListener(this));
            contentView.setOnClickListener(new RefundEditDismissListener(this));
        }

    }

    //选择原因改变时触发
    public class ReasonWheelListener implements com.evredor.sdk.View.wheel.OnWheelChangedListener {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results with request code 110 and a non-null Intent are used. The new images
        // are appended to those already chosen rather than replacing them, and then the chooser is
        // redrawn.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 110) {
                ArrayList<ImageItem> selImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                evidenceChooseView.getSelImageList().addAll(selImageList);
                evidenceChooseView.refreshImages();
            }
        }
    }

    /**
     * 上传图片
     *
     * @param filePathList 要上传的图片文件
     */
    void uploadImages(List<File> filePathList) throws Exception {

        //通用请求参数
        Map<String, String> generalParams = new HashMap<>();
        // putAll copies the common parameters into a new map, which is sent with the upload.
        generalParams.putAll(CommonParams.getParams());

        //组装图片file参数
        List<Map<String, File>> listfileParams = new ArrayList<>();
        Map<String, File> fileParams;
        // Builds one single-entry map per file, each keyed "imageFile", so several files can share
        // the same field name without overwriting each other in one map. Three files give three
        // maps.
        for (int i = 0; i < filePathList.size(); i++) {
            fileParams = new HashMap<>();
            fileParams.put("imageFile", filePathList.get(i));
            listfileParams.add(fileParams);
        }
        //异步请求网络
        NetworkClient.getInstance().uploadImages("", generalParams, listfileParams, new PublishImagesCallback(this));
    }

    /**
     * 提交申请
     */
    final void submitApply() {
        // Disabling the button before the request stops a second tap from sending the same
        // application again; neither submit method enables it again.
        commitButton.setClickable(false);
        AfterSalesApi.saveOrderAfter("", saveModel, new ApplySubmitCallback(this));
    }

    /**
     * 直接保存退款信息
     */
    final void submitRefund() {
        // Shows the loading state, then sends saveModel as an update with type RETURN_TYPE.
        showLoading(false);
        commitButton.setClickable(false);
        AfterSalesApi.updateAfterServiceApply(RETURN_TYPE, saveModel, new RefundSubmitCallback(this));

    }


    Handler handler = new RefundUploadResultHandler(this);

    /**
     * Turns each selected image's local path into a File and uploads them all. An empty selection
     * still calls uploadImages, with no files. Any exception is printed and dropped, so a failure
     * to start the upload shows nothing to the user here.
     */
    Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            List<ImageItem> items = evidenceChooseView.getSelImageList();

            List<File> files = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                files.add(new File(items.get(i).path));
            }
            try {
                uploadImages(files);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
