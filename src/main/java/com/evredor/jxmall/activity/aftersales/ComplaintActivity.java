/*
 * Shows the details of a complaint tied to an after-sales service. onCreate reads serviceUuid from
 * the Intent, binds the views, attaches a click listener to each of the three picture slots, then
 * shows loading and requests the complaint detail through ComplaintApi, whose result goes to
 * ComplaintDetailCallback. showPictures opens the full-screen viewer from the pictures list at a
 * given index.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.image.ShowBigPictureActivity;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Complaint.ComplaintApi;
import com.evredor.sdk.DataCenter.Image.ImageItem;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;

import java.util.ArrayList;

public class ComplaintActivity extends BaseFragmentActivity {
    ImageView picture1View, picture2View, picture3View;
    TextView phoneView, nameView, timeView, reasonView;
    TextView handlingTimeView, handlingSuggestionView;
    TextView progressView, orderNumberView;
    LinearLayout handlingSuggestionLayout;
    /**
     * Source list for showPictures; its order sets which index each viewer position refers to, and
     * it starts empty.
     */
    ArrayList<EvaluationPictureModel> pictures = new ArrayList<>();
    private Context context;
    private static final String STATUS_NONE = "0";
    private static final String STATUS_FIRST = "1";
    private static final String STATUS_SECOND = "2";
    private String serviceUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        serviceUuid = getIntent().getStringExtra("serviceUuid");
        initViews();
        setListeners();
        // The views and listeners are set up before the request starts.
        loadComplaint(serviceUuid);
    }

    private void initViews() {
        context = this;
        progressView = (TextView) findViewById(R.id.txt_complaint_progress);
        nameView = (TextView) findViewById(R.id.txt_complaint_name);
        phoneView = (TextView) findViewById(R.id.txt_complaint_phone);
        timeView = (TextView) findViewById(R.id.txt_complaint_time);
        reasonView = (TextView) findViewById(R.id.txt_complaint_reason);
        handlingSuggestionView = (TextView) findViewById(R.id.txt_complaint_handling_suggestion);
        handlingTimeView = (TextView) findViewById(R.id.txt_complaint_handling_time);
        orderNumberView = (TextView) findViewById(R.id.txt_complaint_order_number);
        picture1View = (ImageView) findViewById(R.id.include_ap_iv1);
        picture2View = (ImageView) findViewById(R.id.include_ap_iv2);
        picture3View = (ImageView) findViewById(R.id.include_ap_iv3);
        handlingSuggestionLayout = (LinearLayout) findViewById(R.id.lLay_complaint_handling_suggestion);
    }
    private void setListeners() {
        picture1View.setOnClickListener(new ComplaintFirstClickListener(this));
        picture2View.setOnClickListener(new ComplaintSecondClickListener(this));
        picture3View.setOnClickListener(new ComplaintThirdClickListener(this));
    }

    private void loadComplaint(String serviceUuid) {
        showLoading(false);
        ComplaintApi.getComplaintDetail(serviceUuid, new ComplaintDetailCallback(this));
    }


    //点击图片查看大图
    void showPictures(int position) {
        // At most nine pictures are passed to the viewer; for example, 12 entries give the first
        // 9. The position is forwarded unchanged.
        ArrayList<ImageItem> images = new ArrayList<>();
        for (int i = 0; i < pictures.size() && i < 9; i++) {
            ImageItem item = new ImageItem();
            item.setPath(pictures.get(i).getPicUrl());
            images.add(item);
        }
        // The extra keys must match those the viewer reads.
        Intent intent = new Intent(context, ShowBigPictureActivity.class);
        intent.putExtra("extra_image_items", images);
        intent.putExtra("selected_image_position", position);
        startActivity(intent);
    }
}
