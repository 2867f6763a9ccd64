/*
 * Shows one after-sales exchange record, identified by the "serviceUuid" string extra. onCreate
 * first inflates the layout and looks up every view in initViews. It then attaches listener
 * objects in bindListeners. Only when the id is non-empty does it show a loading indicator and
 * call AfterSalesApi.viewOrderAfter, which hands the reply to an ExchangeDetailsCallback built
 * around this activity. The views, pictureModels and serviceLogs are package-visible, so the
 * callback and listener classes in this package can reach them. previewImages turns picture models
 * into ImageItem paths and opens the full-screen picture viewer.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.image.ShowBigPictureActivity;
import com.evredor.jxmall.aftersales.ServiceLogAdapter;
import com.evredor.jxmall.view.WrapContentLinearLayoutManager;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.AfterSales.AfterSalesApi;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterServiceLogModel;
import com.evredor.sdk.DataCenter.Image.ImageItem;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailsActivity extends BaseFragmentActivity {

    TextView progressText;
    TextView storeNameText;
    TextView storeServiceTypeText;
    TextView goodsNumberText;
    TextView problemText;
    TextView packagingText;
    TextView afterSalesIdText;
    TextView timeText;
    TextView waybillText;
    TextView logisticsText;
    TextView explainText;
    TextView customerNameText;
    TextView customerPhoneText;
    TextView customerAddressText;
    TextView orderIdText;
    TextView receiverNameText;
    TextView receiverPhoneText;
    TextView receiverAddressText;
    TextView recordTipText;
    ImageView proofImage1;
    ImageView proofImage2;
    ImageView proofImage3;

    LinearLayout waybillLayout;
    LinearLayout logisticsLayout;
    LinearLayout explainLayout;
    RelativeLayout storeAddressLayout;

    RecyclerView recordList;
    ServiceLogAdapter recordAdapter;

    private Context context;

    private String serviceUuid;

    /**
     * Starts empty, and nothing in this class adds to it. previewImages therefore copies only
     * entries that other classes in the package have put here.
     */
    ArrayList<EvaluationPictureModel> pictureModels = new ArrayList<>();
    List<OrderAfterServiceLogModel> serviceLogs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_details);
        // This is null when the caller put no such extra. The isEmpty check below treats null and
        // "" alike and skips the network load, so the views keep their layout defaults.
        serviceUuid = getIntent().getStringExtra("serviceUuid");
        // initViews must run before bindListeners. bindListeners dereferences proofImage1 to
        // proofImage3 and recordAdapter, which only exist once initViews has assigned them;
        // swapping the two calls would throw a NullPointerException.
        initViews();
        bindListeners();
        if (!TextUtils.isEmpty(serviceUuid)) {
            loadDetail(serviceUuid);
        }
    }

    private void initViews() {
        // Kept so that previewImages can build its Intent from this activity.
        context = this;

        progressText = (TextView) findViewById(R.id.txt_exchange_detail_progress);
        storeNameText = (TextView) findViewById(R.id.txt_exchange_detail_store_name);
        storeServiceTypeText = (TextView) findViewById(R.id.txt_exchange_detail_store_service_type);
        goodsNumberText = (TextView) findViewById(R.id.txt_exchange_detail_goods_number);
        problemText = (TextView) findViewById(R.id.txt_exchange_detail_problem);
        packagingText = (TextView) findViewById(R.id.txt_exchange_detail_packaging);
        afterSalesIdText = (TextView) findViewById(R.id.txt_exchange_detail_after_sales_id);
        timeText = (TextView) findViewById(R.id.txt_exchange_detail_time);
        waybillText = (TextView) findViewById(R.id.txt_exchange_detail_waybill);
        logisticsText = (TextView) findViewById(R.id.txt_exchange_detail_logistics);
        explainText = (TextView) findViewById(R.id.txt_exchange_detail_explain);
        customerNameText = (TextView) findViewById(R.id.txt_exchange_detail_customer_name);
        customerPhoneText = (TextView) findViewById(R.id.txt_exchange_detail_customer_phone);
        customerAddressText = (TextView) findViewById(R.id.txt_exchange_detail_customer_address);
        orderIdText = (TextView) findViewById(R.id.txt_exchange_detail_order_id);
        receiverNameText = (TextView) findViewById(R.id.txt_exchange_detail_receiver_name);
        receiverPhoneText = (TextView) findViewById(R.id.txt_exchange_detail_receiver_phone);
        receiverAddressText = (TextView) findViewById(R.id.txt_exchange_detail_receiver_address);

        proofImage1 = (ImageView) findViewById(R.id.include_ap_iv1);
        proofImage2 = (ImageView) findViewById(R.id.include_ap_iv2);
        proofImage3 = (ImageView) findViewById(R.id.include_ap_iv3);

        recordTipText = (TextView) findViewById(R.id.txt_exchange_detail_record_tip);

        waybillLayout = (LinearLayout) findViewById(R.id.lLay_exchange_detail_waybill);
        logisticsLayout = (LinearLayout) findViewById(R.id.lLay_exchange_detail_logistics);
        explainLayout = (LinearLayout) findViewById(R.id.lLay_exchange_detail_explain);
        storeAddressLayout = (RelativeLayout) findViewById(R.id.rLay_exchange_detail_store_address);

        recordList = (RecyclerView) findViewById(R.id.rv_exchange_detail_record);
        recordList.setLayoutManager(new WrapContentLinearLayoutManager(ExchangeDetailsActivity.this));
        // The adapter is created here so that bindListeners can give it its picture listener right
        // after.
        recordAdapter = new ServiceLogAdapter(ExchangeDetailsActivity.this);
    }

    private void bindListeners() {
        proofImage1.setOnClickListener(new ExchangeDetailsFirstClickListener(this));
        proofImage2.setOnClickListener(new ExchangeDetailsSecondClickListener(this));
        proofImage3.setOnClickListener(new ExchangeDetailsThirdClickListener(this));
        recordAdapter.setListener(new ExchangePictureActionListener(this));
    }

    private void loadDetail(String serviceUuid) {
        // The loading indicator is raised before the asynchronous request. The record itself
        // arrives later through ExchangeDetailsCallback, not as a return value.
        showLoading(false);
        AfterSalesApi.viewOrderAfter(serviceUuid, new ExchangeDetailsCallback(this));
    }

    /**
     * Copies at most max URLs, in list order. With five models and max 3, items 0 to 2 are copied.
     * currIndex is passed through unchecked, so an index of 2 only points at a picture if at least
     * three items were copied.
     */
    final void previewImages(int currIndex, ArrayList<EvaluationPictureModel> models, int max) {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        for (int i = 0; i < models.size() && i < max; i++) {
            ImageItem item = new ImageItem();
            item.setPath(models.get(i).getPicUrl());
            imageItems.add(item);
        }
        Intent intent = new Intent(context, ShowBigPictureActivity.class);
        // Both extra keys must match the names ShowBigPictureActivity reads, or the viewer opens
        // without these images or this position.
        intent.putExtra("extra_image_items", imageItems);
        intent.putExtra("selected_image_position", currIndex);
        startActivity(intent);
    }
}
