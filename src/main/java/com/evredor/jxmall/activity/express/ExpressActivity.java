/*
 * Shows the courier phone, tracking number and courier company for one order. onCreate inflates
 * the layout and binds the text views, then reads the order_id extra and at once requests
 * logistics through OrderApi.viewLogistics. The loading indicator shown before that call is hidden
 * by DeliveryCallback, which also fills the package-private text fields.
 */
package com.evredor.jxmall.activity.express;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Order.OrderApi;

public class ExpressActivity extends BaseFragmentActivity {


    public static final String EXPRESS_INFO = "express_info";
    private String orderId;
    private ScrollView scrollView;

    /**
     * Package-private so DeliveryCallback can set them; they are null until bindViews runs in
     * onCreate.
     */
    TextView mobileText, numText, resourceText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        bindViews();
        readOrderId();
    }

    private void bindViews() {
        scrollView = (ScrollView) this.findViewById(R.id.scrollView);
        mobileText = (TextView) this.findViewById(R.id.ship_mobile_content);
        numText = (TextView) this.findViewById(R.id.ship_num_content);
        resourceText = (TextView) this.findViewById(R.id.ship_resource_content);
    }


    private void readOrderId() {
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("order_id");
        }
        // Runs even when there is no intent or no order_id extra, in which case orderId is null.
        requestDelivery();
    }

    private void showEmpty() {
        this.findViewById(R.id.scrollview).setVisibility(View.GONE);
        this.findViewById(R.id.null_express).setVisibility(View.VISIBLE);
    }

    private void showContent() {
        this.findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
        this.findViewById(R.id.null_express).setVisibility(View.GONE);
    }

    private void requestDelivery() {
        showLoading(false);
        OrderApi.viewLogistics(orderId, new DeliveryCallback(this));
    }

}
