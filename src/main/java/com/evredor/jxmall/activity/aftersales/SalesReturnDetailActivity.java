/*
 * Shows one returned-goods after-sales record with its store, receiver, evidence and logistics
 * views. onCreate reads serviceUuid from the Intent while finding the views, wires the evidence
 * clicks, then shows loading. It then asks AfterSalesApi.viewOrderAfter for the record through an
 * AfterSaleDetailCallback holding this activity. The view fields and the pictures list are
 * package-visible. Evidence clicks, and the service log adapter's photo listener, open a
 * full-screen viewer through showBigPicture, which reads pictures as it stands at click time.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/**
 * 退货明细
 */
public class SalesReturnDetailActivity extends BaseFragmentActivity {

    //退货状态
    TextView statusText;
    //店家信息
    TextView storeText;
    //服务类型
    TextView serviceTypeText;
    //退货数量
    TextView afterServiceNumText;
    //退货金额
    TextView moneyText;
    //退款方式
    TextView backTypeText;
    //退货原因
    TextView reasonText;
    //退货描述
    TextView descriptionText;
    //外包装
    TextView packageNoteText;
    //售后编号
    TextView afterServiceNoText;
    //申请时间
    TextView applyTimeText;
    //卖家信息
    RelativeLayout storeInfoLayout;
    //卖家名字
    TextView receiverNameText;
    //卖家电话
    TextView receiverPhoneText;
    //卖家地址
    TextView receiverAddressText;
    //证据照片
    LinearLayout evidenceLayout;
    /**
     * Evidence slots 1 to 3. Each opens the viewer at index 0, 1 or 2 of pictures, so those
     * indexes must line up with the slots.
     */
    ImageView evidenceImage1;
    ImageView evidenceImage2;
    ImageView evidenceImage3;
    //订单编号
    TextView orderIdText;
    //快递单号
    TextView waybillText;
    //物流公司
    TextView logisticsText;
    //物流说明
    TextView explainText;
    LinearLayout logisticsLayout;


    TextView tipText;

    RecyclerView recyclerView;

    /**
     * Service log list adapter; its photo clicks go to a ServiceLogPhotoListener holding this
     * activity.
     */
    ServiceLogAdapter evidenceAdapter;

    private Context context;

    /**
     * Record key sent by loadDetail; it is read in initViews so it is set before the request goes
     * out.
     */
    private String serviceUuid;

    List<OrderAfterServiceLogModel> logList = new ArrayList<>();

    /**
     * Pictures handed to the viewer. The list starts empty, so a click sends only the entries
     * added before it.
     */
    ArrayList<EvaluationPictureModel> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return_detail);
        // The views are found and serviceUuid is read before listeners attach and before the
        // request needs the key.
        initViews();
        initListeners();
        loadDetail();
    }

    private void initViews() {
        context = this;

        // A missing extra leaves serviceUuid null.
        serviceUuid = getIntent().getStringExtra("serviceUuid");

        tipText = (TextView) findViewById(R.id.asrd_rv_tip);

        recyclerView = (RecyclerView) findViewById(R.id.asrd_rv);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));

        evidenceAdapter = new ServiceLogAdapter(context);

        // Declares that adapter content changes never alter the RecyclerView's own size, so
        // updates to its items skip a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(evidenceAdapter);

        statusText = (TextView) findViewById(R.id.asrd_tv_statusName);
        storeText = (TextView) findViewById(R.id.asrd_tv_storeName);
        serviceTypeText = (TextView) findViewById(R.id.asrd_tv_serviceTypeName);
        afterServiceNumText = (TextView) findViewById(R.id.asrd_tv_afterServiceNum);
        moneyText = (TextView) findViewById(R.id.asrd_tv_money);
        backTypeText = (TextView) findViewById(R.id.asrd_tv_backTypeName);
        reasonText = (TextView) findViewById(R.id.asrd_tv_reason);
        descriptionText = (TextView) findViewById(R.id.asrd_tv_description);
        packageNoteText = (TextView) findViewById(R.id.asrd_tv_packageNote);
        afterServiceNoText = (TextView) findViewById(R.id.asrd_tv_afterServiceNo);
        applyTimeText = (TextView) findViewById(R.id.asrd_tv_applyTime);
        storeInfoLayout = (RelativeLayout) findViewById(R.id.rl_store_info);
        receiverNameText = (TextView) findViewById(R.id.asrd_tv_reName);
        receiverPhoneText = (TextView) findViewById(R.id.asrd_tv_rePhone);
        receiverAddressText = (TextView) findViewById(R.id.asrd_tv_reAddress);
        evidenceLayout = (LinearLayout) findViewById(R.id.asrd_ll_ecidence);
        evidenceImage1 = (ImageView) findViewById(R.id.asrd_iv_evidence1);
        evidenceImage2 = (ImageView) findViewById(R.id.asrd_iv_evidence2);
        evidenceImage3 = (ImageView) findViewById(R.id.asrd_iv_evidence3);
        orderIdText = (TextView) findViewById(R.id.txt_sales_detail_order_id);
        waybillText = (TextView) findViewById(R.id.asrd_tv_waybill);
        logisticsText = (TextView) findViewById(R.id.asrd_tv_logistics);
        explainText = (TextView) findViewById(R.id.asrd_tv_explain);
        logisticsLayout = (LinearLayout) findViewById(R.id.asrd_ll_logistics);
    }

    private void initListeners() {
        // Positions 0 to 2 match the image slots. The cap of 10 is above the three slots, so the
        // whole list is always copied.
        evidenceImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigPicture(0, pictures, 10);
            }
        });
        evidenceImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigPicture(1, pictures, 10);
            }
        });
        evidenceImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigPicture(2, pictures, 10);
            }
        });

        evidenceAdapter.setListener(new ServiceLogPhotoListener(this));
    }

    private void loadDetail() {
        // The loading state is shown before the request starts, so the fetch is visible while it
        // runs.
        showLoading(false);
        AfterSalesApi.viewOrderAfter(serviceUuid, new AfterSaleDetailCallback(this));
    }

    /**
     * Copies at most canDeleteEnd URLs from picture into ImageItem paths and opens
     * ShowBigPictureActivity at sel. If pictures is still empty, the viewer gets an empty list
     * while sel is still 0 to 2.
     */
    final void showBigPicture(int sel, ArrayList<EvaluationPictureModel> picture, int canDeleteEnd) {

        ArrayList<ImageItem> images = new ArrayList<>();
        for (int i = 0; i < picture.size(); i++) {
            if (i >= canDeleteEnd) {
                break;
            }
            ImageItem imgItem = new ImageItem();
            imgItem.setPath(picture.get(i).getPicUrl());
            images.add(imgItem);
        }
        Intent intent = new Intent(context, ShowBigPictureActivity.class);
        intent.putExtra("extra_image_items", images);
        intent.putExtra("selected_image_position", sel);
        startActivity(intent);
    }

}
