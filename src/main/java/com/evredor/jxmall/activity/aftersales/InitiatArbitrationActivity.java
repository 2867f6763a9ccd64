/*
 * Lets the user raise arbitration on an after-sales order that arrives as a serialized
 * OrderAfterSaleServiceMainModel plus an int refundType. onCreate runs initViews, bindListeners,
 * initReasonDialog and initData in that order, because each later step uses views or listeners
 * assigned by an earlier one. initData fills a read-only summary of the original application and
 * picks type-specific headings. submit validates the reason and the description. Then it either
 * starts uploadTask on a new thread when the chooser holds pictures, or calls submitArbitration
 * with no image URLs straight away. Package-visible fields and methods are what the separate
 * listener, task, handler and callback classes in this package can use.
 */
package com.evredor.jxmall.activity.aftersales;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evredor.sdk.View.TitleBar;
import com.evredor.sdk.View.wheel.OnWheelChangedListener;
import com.evredor.sdk.View.wheel.WheelView;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.ToastUtils;
import com.lzy.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发起仲裁
 */

public class InitiatArbitrationActivity extends BaseFragmentActivity {

    private TitleBar titleBar;
    private TextView cancelText;
    private TextView commitText;
    TextView reasonText;
    private EditText descEdit;
    private TextView returnPriceText;
    private TextView returnMethodText;
    private TextView afterSalesReasonText;
    private TextView afterSalesNumText;
    private TextView applyTimeText;
    private ImageView proofImage1;
    private ImageView proofImage2;
    private ImageView proofImage3;
    private TextView tipDetailText;
    private TextView tipReasonText;

    IncludeAfterChooseView pictureChooser;

    /**
     * Stays 0 unless the intent carries "refundType". In initData, 1, 2, 3 and -1 each pick their
     * own headings, and every other value, 0 included, gets the combined heading.
     */
    private int refundType = 0;

    String[] reasons = new String[]{"产品瑕疵", "多买了,错买了", "质量问题", "配送慢", "客服态度不好", "穿着不合适"};
    Dialog reasonDialog;
    WheelView reasonWheel;
    private ReasonWheelListener reasonWheelListener;

    private OrderAfterSaleServiceMainModel orderModel;
    private ArrayList<EvaluationPictureModel> pictureModels = new ArrayList<>();

    /**
     * Both objects are built during construction, before onCreate runs. submit starts uploadTask
     * on a fresh Thread, so the task's work runs off the main thread.
     */
    Runnable uploadTask = new ImageUploadTask(this);
    Handler handler = new ArbitrationUploadResultHandler(this);

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initiat_arbitration);
        initViews();
        bindListeners();
        initReasonDialog();
        initData();
    }

    private void initData() {
        if (getIntent() != null) {
            // If the extra is absent the model stays null. fillApplyInfo is then skipped and the
            // summary views stay blank, but the headings below are still set from refundType.
            orderModel = (OrderAfterSaleServiceMainModel) getIntent().getSerializableExtra("orderAfterSaleServiceMainModel");
            refundType = getIntent().getIntExtra("refundType", 0);
            if (orderModel != null)
                fillApplyInfo();
            // Example: an intent with refundType 3 gets the exchange headings. One without the
            // extra reads the default 0 and falls to the default branch.
            switch (refundType){
                case 1://退货
                    tipDetailText.setText("退货服务明细");
                    tipReasonText.setText("退货原因");
                    break;
                case 2://退款
                    tipDetailText.setText("退款服务明细");
                    tipReasonText.setText("退款货原因");
                    break;
                case 3://换货
                    tipDetailText.setText("换货服务明细");
                    tipReasonText.setText("换货原因");
                    break;
                case -1://投诉
                    tipDetailText.setText("投诉服务明细");
                    tipReasonText.setText("投诉原因");
                    break;
                default:
                    tipDetailText.setText("退换货服务明细");
                    tipReasonText.setText("退换货原因");
                    break;
            }
        }
    }

    /**
     * Evidence slots are nested. Slot 2 is considered only when slot 1 has a non-empty URL, and
     * slot 3 only when slot 2 has one. With URLs in slots 1 and 3 but slot 2 empty, only image 1
     * shows and pictureModels gains one entry. A list index and a visible slot therefore always
     * agree.
     */
    private void fillApplyInfo() {
        returnPriceText.setText(orderModel.getMoney());
        returnMethodText.setText(orderModel.getBackTypeName());
        afterSalesNumText.setText(orderModel.getAfterServiceNo());
        afterSalesReasonText.setText(orderModel.getReason());
        applyTimeText.setText(orderModel.getApplyTime());
        // A new model is made for each further URL so that the list entries do not share one
        // object whose URL would be overwritten.
        EvaluationPictureModel pictureModel = new EvaluationPictureModel();
        if (orderModel.getEvidence1Url() != null && orderModel.getEvidence1Url().length() > 0) {
            proofImage1.setVisibility(View.VISIBLE);
            // The proof container is made visible only in this branch, where at least one evidence
            // URL exists; otherwise it is hidden below.
            findViewById(R.id.apply_include_proof).setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().displayImageNoCheck(orderModel.getEvidence1Url(), proofImage1);
            pictureModel.setPicUrl(orderModel.getEvidence1Url());
            pictureModels.add(pictureModel);
            if (orderModel.getEvidence2Url() != null && orderModel.getEvidence2Url().length() > 0) {
                proofImage2.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().displayImageNoCheck(orderModel.getEvidence2Url(), proofImage2);
                pictureModel = new EvaluationPictureModel();
                pictureModel.setPicUrl(orderModel.getEvidence2Url());
                pictureModels.add(pictureModel);
                if (orderModel.getEvidence3Url() != null && orderModel.getEvidence3Url().length() > 0) {
                    proofImage3.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().displayImageNoCheck(orderModel.getEvidence3Url(), proofImage3);
                    pictureModel = new EvaluationPictureModel();
                    pictureModel.setPicUrl(orderModel.getEvidence3Url());
                    pictureModels.add(pictureModel);
                } else {
                    proofImage3.setVisibility(View.GONE);
                }
            } else {
                proofImage2.setVisibility(View.GONE);
                proofImage3.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.apply_include_proof).setVisibility(View.GONE);
            proofImage1.setVisibility(View.GONE);
            proofImage2.setVisibility(View.GONE);
            proofImage3.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        cancelText.setOnClickListener(new InitiatArbitrationCloseListener(this));
        commitText.setOnClickListener(new SubmitClickListener(this));
        reasonText.setOnClickListener(new ShowWheelPickerListener(this));
        descEdit.addTextChangedListener(new DescriptionTextWatcher(this));
        pictureChooser.setRightText("上传凭证最多三张");
        pictureChooser.setOnItemClickListener(new ImagePickerListener(this));
        proofImage1.setOnClickListener(new ImageSlot0ClickListener(this));
        proofImage2.setOnClickListener(new ImageSlot1ClickListener(this));
        proofImage3.setOnClickListener(new ImageSlot2ClickListener(this));
    }

    private void initViews() {
        context = this;

        // Must exist before initReasonDialog registers it on the wheel; the call order in onCreate
        // guarantees that.
        reasonWheelListener = new ReasonWheelListener();

        titleBar = (TitleBar) findViewById(R.id.title_bar_deliver_goods);
        cancelText = (TextView) findViewById(R.id.cancel_tv);
        commitText = (TextView) findViewById(R.id.commit_tv);
        reasonText = (TextView) findViewById(R.id.tv_reason);
        descEdit = (EditText) findViewById(R.id.et_desc);

        returnPriceText = (TextView) findViewById(R.id.return_price_value);
        returnMethodText = (TextView) findViewById(R.id.return_method_value);
        afterSalesReasonText = (TextView) findViewById(R.id.after_sales_reason);
        afterSalesNumText = (TextView) findViewById(R.id.after_sales_num);
        applyTimeText = (TextView) findViewById(R.id.apply_time);
        proofImage1 = (ImageView) findViewById(R.id.include_ap_iv1);
        proofImage2 = (ImageView) findViewById(R.id.include_ap_iv2);
        proofImage3 = (ImageView) findViewById(R.id.include_ap_iv3);
        tipDetailText = (TextView) findViewById(R.id.tv_tip_detail);
        tipReasonText = (TextView) findViewById(R.id.tv_tip_reason);
        pictureChooser = (IncludeAfterChooseView) findViewById(R.id.asrs_choose_picture);
    }

    private void initReasonDialog() {
        // The null check means repeated calls reuse the same dialog and wheel instead of inflating
        // new ones.
        if (reasonDialog == null) {
            reasonDialog = new Dialog(this, R.style.DialogStyleBottom);
            View view = LayoutInflater.from(this).inflate(R.layout.view_cancel_order_reason, null);
            reasonDialog.setContentView(view);
            reasonDialog.setCancelable(true);
            reasonDialog.setCanceledOnTouchOutside(true);
            reasonWheel = (WheelView) view.findViewById(R.id.reason_wheel);

            reasonWheel.addChangingListener(reasonWheelListener);
            TextView confirmTxt = (TextView) view.findViewById(R.id.ok);
            confirmTxt.setOnClickListener(new WheelPickerConfirmListener(this));
            TextView titleTxt = (TextView) view.findViewById(R.id.title);
            titleTxt.setText("选择退货原因");
            ImageView closeIv = (ImageView) view.findViewById(R.id.iv_close);
            closeIv.setOnClickListener(new InitiatArbitrationDismissListener(this));
            // A click on the dialog's root view goes to its own listener, separate from the close
            // icon and the confirm text.
            view.setOnClickListener(new InitiatArbitrationCancelListener(this));
        }
    }

    /**
     * The chosen position is captured in ConfirmRemoveImageListener for the positive button. The
     * negative button has no listener, so tapping it only dismisses the dialog.
     */
    void confirmDeleteImage(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new ConfirmRemoveImageListener(this, position));
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts the result only when all three conditions hold. 110 must equal the request code
        // used when the picker was started, or picked images are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 110) {
            ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
            // New picks are appended to the chooser's existing list rather than replacing it, so
            // successive picks add up; refreshImages redraws the chooser afterwards.
            pictureChooser.getSelImageList().addAll(images);
            pictureChooser.refreshImages();
        }
    }

    /**
     * Only the first failing check shows a message. With both reason and description empty, the
     * user sees only the reason prompt. The picture branch hands the work to uploadTask instead of
     * calling submitArbitration directly.
     */
    final void submit() {
        if (reasonText.getText().toString().length() == 0) {
            ToastUtils.show(this, "请选择原因");
        } else if (descEdit.getText().toString().length() == 0) {
            ToastUtils.show(this, "请输入维权描述");
        } else if (pictureChooser.getSelImageList().size() > 0) {
            showLoading(false);
            new Thread(uploadTask).start();
        } else {
            showLoading(false);
            submitArbitration(null);
        }
    }

    /**
     * array is null when no pictures were chosen. The call reads the first element of orderModel's
     * detail list, so it needs orderModel set and holding at least one detail model.
     */
    void submitArbitration(String[] array) {
        AfterSalesApi.arbitrateSave(orderModel.getDetailModelList()[0].getDetailUuid(), array,
                orderModel.getUuid(), orderModel.getCustomerUuid(), reasonText.getText().toString(),
                descEdit.getText().toString(), new InitiatArbitrationCallback(this));
    }

    /**
     * Each file gets its own single-entry map under "imageFile". Three files thus become a list of
     * three maps. Common params are copied into a fresh map, and any exception is left to the
     * caller, which runs this inside uploadTask.
     */
    void uploadImages(List<File> list) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());

        List<Map<String, File>> files = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, File> file = new HashMap<>();
            file.put("imageFile", list.get(i));
            files.add(file);
        }
        NetworkClient.getInstance().uploadImages(com.evredor.sdk.Business.ApiOperations.UPLOAD_URL, params,
                files, new UploadImageCallback(InitiatArbitrationActivity.this));
    }

    /**
     * Caps the copy at nine entries. fillApplyInfo adds at most three, so all shown evidence
     * images reach the viewer, in slot order.
     */
    final void previewImages(int currIndex) {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        for (int i = 0; i < pictureModels.size() && i < 9; i++) {
            ImageItem item = new ImageItem();
            item.setPath(pictureModels.get(i).getPicUrl());
            imageItems.add(item);
        }
        Intent intent = new Intent(context, ShowBigPictureActivity.class);
        intent.putExtra("extra_image_items", imageItems);
        intent.putExtra("selected_image_position", currIndex);
        startActivity(intent);
    }

    public class ReasonWheelListener implements OnWheelChangedListener {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {

        }
    }
}
