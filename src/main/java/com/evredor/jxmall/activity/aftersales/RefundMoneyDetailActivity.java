/*
 * Shows one refund after-sales record. onCreate finds the views and wires the click listeners. It
 * then reads serviceUuid from the launching Intent and asks AfterSalesApi.viewOrderAfter for the
 * record, handing over a RefundDetailCallback built around this activity. bindData copies the
 * response into the text views and shows up to three evidence images, filling the shared pictures
 * list in the same order the images appear. Each evidence image, and the service log adapter
 * through its listener, opens a full-screen viewer via showBigPicture, which turns pictures into
 * ImageItem extras.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.image.ShowBigPictureActivity;
import com.evredor.jxmall.aftersales.ServiceLogAdapter;
import com.evredor.jxmall.view.WrapContentLinearLayoutManager;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.AfterSales.AfterSalesApi;
import com.evredor.sdk.DataCenter.AfterSales.Model.ViewOrderAfterResponse;
import com.evredor.sdk.DataCenter.Image.ImageItem;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.util.ArrayList;

/**
 * 退款明细界面
 */
public class RefundMoneyDetailActivity extends BaseFragmentActivity {

    //上下文
    private Context context;
    /**
     * Key of the record to fetch; loadIntentData sets it from the Intent extra "serviceUuid"
     * before loadDetail sends it.
     */
    private String serviceUuid;

    //退款状态
    private TextView stateText;
    //店铺名称
    private TextView storeNameText;
    //服务类型
    private TextView serviceTypeText;

    //退款数量
    private TextView applyNumText;
    //退款金额
    private TextView refundMoneyText;
    //退款方式
    private TextView refundTypeText;
    //退款原因
    private TextView refundReasonText;
    //退款描述
    private TextView refundDescText;
    //售后编号
    private TextView afterSalesNumText;
    //申请时间
    private TextView applyTimeText;

    //订单编号
    private TextView orderIdText;

    //证据照片
    private LinearLayout evidenceLayout;

    private ImageView evidenceImage1;
    private ImageView evidenceImage2;
    private ImageView evidenceImage3;

    /**
     * Adapter of the service log list; its image clicks go to a RefundLogImageListener that holds
     * this activity.
     */
    ServiceLogAdapter evidenceAdapter;

    private RecyclerView recyclerView;

    /**
     * Detail record read by bindData; this class never assigns it, so it must be set before
     * bindData runs.
     */
    ViewOrderAfterResponse response;

    /**
     * Evidence pictures in display order. Index 0, 1 and 2 match evidenceImage1, 2 and 3, because
     * bindData only adds an entry when the image before it was also shown.
     */
    ArrayList<EvaluationPictureModel> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_money_detail);
        // Views must be found before listeners attach to them. The request goes out last, so the
        // views exist by the time data is bound.
        initViews();
        initListeners();
        loadIntentData();
    }

    /**
     * 接收上一页传递过来的售后编号，根据售后编号从服务端获取本退款详细信息
     */
    private void loadIntentData() {
        // Without an Intent nothing is requested and the screen keeps its layout defaults.
        if (getIntent() != null) {
            serviceUuid = getIntent().getStringExtra("serviceUuid");
            loadDetail();
        }
    }

    private void initViews() {
        context = this;

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        orderIdText = (TextView) findViewById(R.id.txt_money_detail_order_id);

        stateText = (TextView) findViewById(R.id.top_info_state);
        storeNameText = (TextView) findViewById(R.id.store_name);
        serviceTypeText = (TextView)findViewById(R.id.after_sales_type);

        applyNumText = (TextView) findViewById(R.id.apply_num);
        refundMoneyText = (TextView) findViewById(R.id.refund_money);
        refundTypeText = (TextView) findViewById(R.id.refund_type);
        refundReasonText = (TextView) findViewById(R.id.refund_reason);
        refundDescText = (TextView) findViewById(R.id.refund_desc);
        afterSalesNumText = (TextView) findViewById(R.id.after_sales_num);
        applyTimeText = (TextView) findViewById(R.id.apply_time);

        evidenceLayout = (LinearLayout) findViewById(R.id.ll_evidence);
        evidenceImage1 = (ImageView) findViewById(R.id.evidence1);
        evidenceImage2 = (ImageView) findViewById(R.id.evidence2);
        evidenceImage3 = (ImageView) findViewById(R.id.evidence3);

        evidenceAdapter = new ServiceLogAdapter(this);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(evidenceAdapter);
    }

    private void initListeners() {
        // Each evidence image passes its own position. The cap of 10 is above the three pictures
        // bindData can add, so the whole list is always sent.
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

        // The adapter's image clicks are handled by a listener object holding this activity, not
        // by the three evidence images above.
        evidenceAdapter.setListener(new RefundLogImageListener(this));
    }

    /**
     * 从服务端获取本退款详细信息
     */
    private void loadDetail() {
        AfterSalesApi.viewOrderAfter(serviceUuid, new RefundDetailCallback(this));
    }

    /**
     * Every field comes from getAfterMain() except the apply count, which is read from the first
     * detail entry and only when the detail array is non-null and non-empty.
     */
    final void bindData() {
        storeNameText.setText(response.getAfterMain().getStoreName());
        stateText.setText(response.getAfterMain().getStatusName());
        serviceTypeText.setText(response.getAfterMain().getServiceTypeName());

        if (response.getDetailList() != null && response.getDetailList().length > 0) {
            applyNumText.setText(response.getDetailList()[0].getAfterServiceNum());
        }
        // Appending an empty string turns the money value into text, whatever its type.
        refundMoneyText.setText(response.getAfterMain().getMoney() + "");

        refundReasonText.setText(response.getAfterMain().getReason());
        refundTypeText.setText(response.getAfterMain().getBackTypeName());
        refundDescText.setText(response.getAfterMain().getDescription());
        afterSalesNumText.setText(response.getAfterMain().getAfterServiceNo());
        applyTimeText.setText(response.getAfterMain().getApplyTime());

        orderIdText.setText(response.getAfterMain().getOrderId());

        // Created before the check but only added to pictures when a first evidence URL exists.
        EvaluationPictureModel picture = new EvaluationPictureModel();

        // Images are filled strictly in order: a later URL is shown only if every earlier one is
        // non-empty. For example, URLs "a", "", "c" show only the first image, hide the other two
        // and leave pictures with one entry, so the third URL is never displayed. An absent first
        // URL hides the whole evidence block.
        if (response.getAfterMain().getEvidence1Url() != null && response.getAfterMain().getEvidence1Url().length() > 0) {
            evidenceLayout.setVisibility(View.VISIBLE);
            evidenceImage1.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().displayImageNoCheck(response.getAfterMain().getEvidence1Url(), evidenceImage1);
            picture.setPicUrl(response.getAfterMain().getEvidence1Url());
            // Appends to whatever pictures already holds; nothing in this class clears the list.
            pictures.add(picture);
            if (response.getAfterMain().getEvidence2Url() != null && response.getAfterMain().getEvidence2Url().length() > 0) {
                evidenceImage2.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().displayImageNoCheck(response.getAfterMain().getEvidence2Url(), evidenceImage2);
                EvaluationPictureModel picture2 = new EvaluationPictureModel();
                picture2.setPicUrl(response.getAfterMain().getEvidence2Url());
                pictures.add(picture2);
                if (response.getAfterMain().getEvidence3Url() != null && response.getAfterMain().getEvidence3Url().length() > 0) {
                    evidenceImage3.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().displayImageNoCheck(response.getAfterMain().getEvidence3Url(), evidenceImage3);
                    EvaluationPictureModel picture3 = new EvaluationPictureModel();
                    picture3.setPicUrl(response.getAfterMain().getEvidence3Url());
                    pictures.add(picture3);
                } else {
                    evidenceImage3.setVisibility(View.GONE);
                }
            } else {
                evidenceImage2.setVisibility(View.GONE);
                evidenceImage3.setVisibility(View.GONE);
            }
        } else {
            evidenceLayout.setVisibility(View.GONE);
            evidenceImage1.setVisibility(View.GONE);
            evidenceImage2.setVisibility(View.GONE);
            evidenceImage3.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the first canDeleteEnd picture URLs into ImageItem paths and opens
     * ShowBigPictureActivity at position sel. With three pictures and canDeleteEnd 10, all three
     * are copied; with canDeleteEnd 2, the loop stops at i = 2 and copies two. sel is passed
     * unchecked, so it must fall inside the copied list for the viewer to open on that image.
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
