/*
 * Screen for filling in a return request for one ordered item and sending it as a
 * SaveOrderAfterModel. onCreate finds the views, fills the form and model from the intent extras,
 * wires the listeners, and then builds the reason dialog. If an existing after-sale record is
 * passed in, the form is prefilled from it. If an order and its item are passed in, the form
 * starts from the item's purchase count and paid amount. Picked images come back through
 * onActivityResult and are uploaded by uploadImages, and the request is sent by submitAfterSale or
 * updateAfterSale.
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
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderMainModel;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.View.wheel.OnWheelChangedListener;
import com.evredor.sdk.View.wheel.WheelView;
import com.evredor.sdk.util.CommonParams;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesReturnServiceEditActivity extends BaseFragmentActivity {

    // region 属性

    Context context;

    private LinearLayout backLayout;

    TextView maxNumText;
    private ImageView minusImage;
    private ImageView plusImage;
    TextView numberText;

    TextView maxMoneyText;
    EditText moneyEdit;
    private RelativeLayout reasonLayout;
    TextView reasonText;
    private TextView commitText;
    private RelativeLayout goodPackagingLayout;
    ImageView goodPackagingImage;
    private RelativeLayout badPackagingLayout;
    ImageView badPackagingImage;
    EditText descriptionEdit;
    IncludeAfterChooseView pictureChooseView;
    WheelView reasonWheel;
    Dialog reasonDialog;

    private ReasonWheelListener reasonWheelListener;

    /**
     * Mode flag that is set only from the edit_method extra when an after-sale record is passed
     * in; otherwise it stays 0.
     */
    int editMethod = 0;
    private OrderMainModel orderMainModel;
    private OrderDetailModel orderDetailModel;
    /**
     * Fixed six-entry array of reason strings, package-visible so helper classes in this package
     * can read it.
     */
    String[] reasons = new String[]{"", "", "",
            "", "", ""};

    /**
     * Request body that is created eagerly so it is never null. initData fills it, and the same
     * object is sent by both the save call and the update call.
     */
    SaveOrderAfterModel afterSaleModel = new SaveOrderAfterModel();


    // endregion

    // region Activity生命周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return_service_edit);

        // initViews must run first, because initData and initListeners dereference the views it
        // looks up and would throw NullPointerException before them.
        initViews();
        initData();
        initListeners();
        // Runs after initViews, because it registers reasonWheelListener, which initViews creates;
        // building the dialog earlier would give the wheel a null listener.
        initReasonDialog();
    }

    // endregion

    // region 初始化方法

    private void initViews() {
        context = this;

        reasonWheelListener = new ReasonWheelListener();

        backLayout = (LinearLayout) findViewById(R.id.asrs_back);
        maxNumText = (TextView) findViewById(R.id.item_return_max_num);
        minusImage = (ImageView) findViewById(R.id.item_return_minus);
        plusImage = (ImageView) findViewById(R.id.item_return_plus);
        numberText = (TextView) findViewById(R.id.item_return_number);
        maxMoneyText = (TextView) findViewById(R.id.asrs_max_money);
        moneyEdit = (EditText) findViewById(R.id.asrs_et_edit_money);
        reasonLayout = (RelativeLayout) findViewById(R.id.asrs_rl_reason);
        reasonText = (TextView) findViewById(R.id.asrs_tv_show_reason);
        commitText = (TextView) findViewById(R.id.asrs_commit);
        goodPackagingLayout = (RelativeLayout) findViewById(R.id.asrs_rl_appearance_packaging_good);
        goodPackagingImage = (ImageView) findViewById(R.id.asrs_iv_appearance_packaging_good);
        badPackagingLayout = (RelativeLayout) findViewById(R.id.asrs_rl_appearance_packaging_bad);
        badPackagingImage = (ImageView) findViewById(R.id.asrs_iv_appearance_packaging_bad);
        descriptionEdit = (EditText) findViewById(R.id.asrs_tv_edit_description);
        pictureChooseView = (IncludeAfterChooseView) findViewById(R.id.asrs_choose_picture);

    }

    private void initData() {
        // All three extras are optional. If all of them are present, both branches below run, and
        // the order branch, running second, overwrites the count, money, ids, packaging flag and
        // reason set by the edit branch.
        Intent intent = getIntent();
        OrderMainModel mainModel = (OrderMainModel) intent.getSerializableExtra("orderMainModel");
        OrderDetailModel detailModel = (OrderDetailModel) intent.getSerializableExtra("orderModel");
        OrderAfterSaleServiceMainModel afterSaleMainModel = (OrderAfterSaleServiceMainModel) intent.getSerializableExtra("orderAfterSaleServiceMainModel");

        if (afterSaleMainModel != null) {
            // Read only in the edit case, so a new request keeps editMethod at 0.
            editMethod = intent.getIntExtra("edit_method", 0);

            // Only the first detail entry supplies the count, the detail id and the item's
            // purchase limits, so the record must carry at least one detail.
            numberText.setText(afterSaleMainModel.getDetailModelList()[0].getAfterServiceNum());

            afterSaleModel.setUuid(afterSaleMainModel.getUuid());
            afterSaleModel.setAfterServiceNo(afterSaleMainModel.getAfterServiceNo());
            afterSaleModel.setDetailUuid(afterSaleMainModel.getDetailModelList()[0].getDetailUuid());
            afterSaleModel.setOrderUuid(afterSaleMainModel.getOrderUuid());
            afterSaleModel.setPackageGoodOrNot(afterSaleMainModel.getPackageGoodOrNot());
            afterSaleModel.setAfterServiceNum(afterSaleMainModel.getDetailModelList()[0].getAfterServiceNum());
            afterSaleModel.setCustomerUuid(afterSaleMainModel.getCustomerUuid());
            afterSaleModel.setReason(afterSaleMainModel.getReason());

            reasonText.setText(afterSaleMainModel.getReason());

            descriptionEdit.setText(afterSaleMainModel.getDescription());
            afterSaleModel.setDescription(afterSaleMainModel.getDescription());

            maxNumText.setText(afterSaleMainModel.getDetailModelList()[0].getOd().getBuyNum());
            maxMoneyText.setText(afterSaleMainModel.getDetailModelList()[0].getOd().getPayMoney());
            // The field shows the earlier requested amount with the cursor at its end, while the
            // model's money is set to the item's full paid amount.
            moneyEdit.setText(afterSaleMainModel.getMoney());
            moneyEdit.setSelection(afterSaleMainModel.getMoney().length());
            afterSaleModel.setMoney(afterSaleMainModel.getDetailModelList()[0].getOd().getPayMoney());

            // A packaging flag of "2" shows the bad-packaging mark; null or any other value shows
            // the good-packaging mark.
            if (afterSaleMainModel.getPackageGoodOrNot() != null && afterSaleMainModel.getPackageGoodOrNot().equals("2")) {
                badPackagingImage.setVisibility(View.VISIBLE);
                goodPackagingImage.setVisibility(View.GONE);
            } else {
                badPackagingImage.setVisibility(View.GONE);
                goodPackagingImage.setVisibility(View.VISIBLE);
            }

            if (afterSaleMainModel.getImageCount() != null && afterSaleMainModel.getImageCount().length() > 0) {
                // parseInt throws NumberFormatException if the count is non-empty but not numeric.
                pictureChooseView.setImageCount(Integer.parseInt(afterSaleMainModel.getImageCount()));
            }
            // Evidence images are applied in order and each depends on the previous one: URLs for
            // images 1 and 3 with an empty image 2 load only image 1.
            if (afterSaleMainModel.getEvidence1Url() != null && afterSaleMainModel.getEvidence1Url().length() > 0) {

                pictureChooseView.setImageUrl1(afterSaleMainModel.getEvidence1Url());
                pictureChooseView.setImageName1(afterSaleMainModel.getEvidence1());

                if (afterSaleMainModel.getEvidence2Url() != null && afterSaleMainModel.getEvidence2Url().length() > 0) {

                    pictureChooseView.setImageUrl2(afterSaleMainModel.getEvidence2Url());
                    pictureChooseView.setImageName2(afterSaleMainModel.getEvidence2());

                    if (afterSaleMainModel.getEvidence3Url() != null && afterSaleMainModel.getEvidence3Url().length() > 0) {

                        pictureChooseView.setImageUrl3(afterSaleMainModel.getEvidence3Url());
                        pictureChooseView.setImageName3(afterSaleMainModel.getEvidence3());
                    }
                }
            }
            // Runs even when no URL was set, so the chooser also redraws with only the image count
            // applied.
            pictureChooseView.refreshImages();
        }

        // A new request needs both the order and its item. It defaults to the full purchase count,
        // the full paid amount, packaging flag "1" and a fixed reason meaning the item was bought
        // by mistake or in excess.
        if (mainModel != null && detailModel != null) {
            maxNumText.setText(detailModel.getBuyNum());
            maxMoneyText.setText(detailModel.getPayMoney());
            afterSaleModel.setMoney(detailModel.getPayMoney());
            moneyEdit.setText(detailModel.getPayMoney());
            // The cursor goes to the end using the length of maxMoneyText, which holds the same
            // paid amount that was just set.
            moneyEdit.setSelection(maxMoneyText.getText().toString().length());

            String uuid = mainModel.getUuid();
            String detailUuid = detailModel.getUuid();
            String customerUuid = mainModel.getCustomerUuid();

            // The model's uuid is given the order's uuid, the same value that is stored in
            // orderUuid.
            afterSaleModel.setUuid(mainModel.getUuid());
            afterSaleModel.setAfterServiceNum(detailModel.getBuyNum());
            afterSaleModel.setDetailUuid(detailModel.getUuid());
            afterSaleModel.setOrderUuid(mainModel.getUuid());
            afterSaleModel.setPackageGoodOrNot("1");
            afterSaleModel.setCustomerUuid(mainModel.getCustomerUuid());
            afterSaleModel.setReason("多买了，错买了！");

            // These checks only reassign values already set from the same getters above, so an
            // empty id still stays in the model.
            if (!TextUtils.isEmpty(uuid)) {
                afterSaleModel.setOrderUuid(uuid);
            }

            if (!TextUtils.isEmpty(detailUuid)) {
                afterSaleModel.setDetailUuid(detailUuid);
            }

            if (!TextUtils.isEmpty(customerUuid)) {
                afterSaleModel.setCustomerUuid(customerUuid);
            }

        }
    }

    private void initListeners() {

        // Each listener receives the activity itself, which is why many fields here are
        // package-visible rather than private.
        backLayout.setOnClickListener(new SalesReturnCloseListener(this));

        // Hint on the chooser that reads as: upload at most three proof images.
        pictureChooseView.setRightText("上传凭证最多三张");
        pictureChooseView.setOnItemClickListener(new ReturnImageChooserListener(this));

        minusImage.setOnClickListener(new QuantityDecreaseListener(this));
        plusImage.setOnClickListener(new QuantityIncreaseListener(this));

        reasonLayout.setOnClickListener(new ReturnWheelPickerShowListener(this));

        goodPackagingLayout.setOnClickListener(new PackageGoodsYesListener(this));
        badPackagingLayout.setOnClickListener(new PackageGoodsNoListener(this));
        descriptionEdit.addTextChangedListener(new DescriptionTextWatcher(this));
        moneyEdit.addTextChangedListener(new RefundAmountWatcher(this));

        commitText.setOnClickListener(new SalesReturnSubmitListener(this));
    }


    private void initReasonDialog() {
        // The null check makes repeated calls reuse the existing dialog instead of building
        // another one.
        if (reasonDialog == null) {
            reasonDialog = new Dialog(this, R.style.DialogStyleBottom);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.view_cancel_order_reason, null);
            reasonDialog.setContentView(dialogView);
            reasonDialog.setCancelable(true);
            // Tapping outside the dialog or pressing back dismisses it.
            reasonDialog.setCanceledOnTouchOutside(true);

            reasonWheel = (WheelView) dialogView.findViewById(R.id.reason_wheel);
            // The registered listener is ReasonWheelListener, whose onChanged is empty, so
            // scrolling the wheel updates no state here.
            reasonWheel.addChangingListener(reasonWheelListener);

            TextView confirmText = (TextView) dialogView.findViewById(R.id.ok);
            confirmText.setOnClickListener(new SalesReturnReasonConfirmListener(this));

            TextView titleText = (TextView) dialogView.findViewById(R.id.title);
            titleText.setText("");

            ImageView closeImage = (ImageView) dialogView.findViewById(R.id.iv_close);
            closeImage.setOnClickListener(new ReturnServiceDialogDismissListener(this));

            // Clicks on the dialog's root view go to a separate cancel listener, apart from the
            // close icon's dismiss listener.
            dialogView.setOnClickListener(new ReturnServiceDialogCancelListener(this));
        }
    }

    /**
     * Wheel change callback with an empty body; it exists so the wheel has a listener to call.
     */
    public class ReasonWheelListener implements OnWheelChangedListener {

        @Override
        public void onChanged(WheelView wheel, int oldPosition, int position) {

        }
    }

    // endregion

    // region 工具方法

    void uploadImages(List<File> files) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        // The common parameters are copied into a new map so that adding to it later leaves the
        // shared set unchanged.
        params.putAll(CommonParams.getParams());

        List<Map<String, File>> imageList = new ArrayList<>();
        // Each file goes into its own single-entry map under the key imageFile, so three files
        // give a list of three maps that share that key.
        for(int i = 0; i<files.size(); i++) {
            Map<String, File> imageMap = new HashMap<>();
            imageMap.put("imageFile", files.get(i));
            imageList.add(imageMap);
        }

        // The outcome goes to ReturnImageUploadCallback; this method returns nothing about the
        // upload itself.
        NetworkClient.getInstance().uploadImages("", params, imageList, new ReturnImageUploadCallback(this));
    }

    final void submitAfterSale(){
        // Shows the loading indicator and then sends afterSaleModel as it stands, with
        // RefundPublishCallback receiving the outcome.
        showLoading(false);
        AfterSalesApi.saveOrderAfter("", afterSaleModel, new RefundPublishCallback(this));
    }

    final void updateAfterSale(){
        showLoading(false);
        // Sends the same model through the update API with "1" as its first argument, and
        // PublishFinishCallback receives the outcome.
        AfterSalesApi.updateAfterServiceApply("1", afterSaleModel, new PublishFinishCallback(this));
    }

    // endregion

    // region 视图回调

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only image-picker results with request code 110 and non-null data are handled. Picked
        // items are appended to the current selection, so two picks of two images leave four
        // selected.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 110) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                pictureChooseView.getSelImageList().addAll(images);
                pictureChooseView.refreshImages();
            }
        }
    }

    // endregion

    // region Runnable & Handler

    Runnable returnEditRunnable = new UploadReturnImagesTask(this);
    /**
     * Built by a field initializer, which runs before onCreate, so at that point none of the views
     * have been looked up yet.
     */
    Handler returnEditHandler = new ReturnImageUploadResultHandler(this);

    // endregion
}
