/*
 * Shows one order's details and offers the buttons allowed in its current state. onCreate reads
 * order_id and fragmentTag from the intent, builds the views and dialogs, then requests the order
 * detail and the cancel reasons through OrderApi, passing callback objects bound to this activity.
 * fillViews renders the shared orderResponse field and calls updateActionButtons to pick the
 * bottom buttons and their click handlers by order state. Most click handlers and
 * showContactDialog also read orderResponse, so they can run only after it has been set. A payment
 * fragment slides over a dimmed background and is closed by the back key or by tapping that
 * background.
 */
package com.evredor.jxmall.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.aftersales.ApplyForComplaintActivity;
import com.evredor.jxmall.activity.aftersales.RefundActivity;
import com.evredor.jxmall.activity.comment.PublishCommentActivity;
import com.evredor.jxmall.activity.express.ExpressActivity;
import com.evredor.jxmall.adapter2.OrderProductAdapter;
import com.evredor.jxmall.fragment.order.PayTypeFragment;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailResponse;
import com.evredor.sdk.DataCenter.Order.OrderApi;
import com.evredor.sdk.View.ChildListView;
import com.evredor.sdk.View.FlowLayout;
import com.evredor.sdk.View.wheel.OnWheelChangedListener;
import com.evredor.sdk.View.wheel.WheelView;
import com.evredor.sdk.View.wheel.adapter.ArrayWheelAdapter;
import com.evredor.sdk.util.PayLauncher;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Activity holding all order-detail state in fields; its inner click listeners are non-static so
 * they read and update those fields directly.
 */
public class OrderDetailActivity extends BaseFragmentActivity {

    private TextView numText;
    private TextView dateText;
    private TextView statusText;
    private TextView statusTimeText;
    private TextView expressText;
    private TextView totalText;
    private TextView addressText;
    private TextView userText;
    private TextView phoneText;
    private TextView leftButton;
    private TextView centerButton;
    private TextView rightButton;
    private ChildListView itemListView;
    private ScrollView scrollView;
    private OrderProductAdapter adapter;
    /**
     * Order id taken from the intent in onCreate; loading the detail is attempted only when it is
     * non-null and non-empty.
     */
    String orderIdArg;
    /**
     * Cancel-reason labels that back the reason wheel; ReasonPickerClickListener reads this array.
     */
    String[] reasons;
    private RelativeLayout bottomLayout;
    private RelativeLayout wordsLayout;
    private RelativeLayout receiptLayout;
    private RelativeLayout shipLayout;
    private RelativeLayout servicesPhoneLayout;
    private RelativeLayout storeNameLayout;
    private RelativeLayout storeCouponLayout;
    private RelativeLayout integralLayout;
    private TextView servicesPhoneText;
    private TextView wordsText;
    private TextView receiptText;
    private TextView shipMobileText;
    private TextView shipNumText;
    private TextView shipResourceText;
    Dialog reasonDialog;
    private Dialog deleteDialog;
    private TextView integralText;
    private TextView storeNameText;
    private FlowLayout storeCouponContainer;
    /**
     * Declared but not read by any method of this class.
     */
    private final Handler handler = new Handler();
    private Dialog cancelStoreDialog;
    /**
     * Dimmed overlay shown behind the payment fragment; tapping it removes the fragment through
     * OrderDetailFragmentHider.
     */
    public FrameLayout backgroundLayout;
    PayTypeFragment payTypeFragment;
    /**
     * Stays -1 when the intent has no extras; onKeyDown opens the order list on back only when
     * this is greater than 0.
     */
    private int fragmentTag = -1;
    private ReasonWheelListener wheelListener;
    private LinearLayout productPromotionLayout;
    private TextView productPromotionText;
    private LinearLayout backCouponLayout;
    private TextView backCouponText;
    WheelView reasonWheel;
    /**
     * Handler given both to PayLauncher in payOrder and to each PayTypeFragment, so both payment
     * paths report to this one handler.
     */
    private Handler uiHandler = new PayResultHandler(this);
    Dialog contactDialog;
    /**
     * Order detail shown by fillViews and read by most click handlers; null until something
     * assigns it.
     */
    OrderDetailResponse orderResponse;
    /**
     * Re-read from the intent on each loadOrder call, separate from orderIdArg.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, and the layout must be set before
        // initViews can find any view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        if(getIntent()!=null && getIntent().getExtras()!=null) {
            // Bundle.getInt returns 0 when the key is absent, so an intent with extras but no
            // fragmentTag sets 0, not -1, and back then does not open the order list.
            fragmentTag = getIntent().getExtras().getInt("fragmentTag");
            orderIdArg = getIntent().getStringExtra("order_id");
        }
        // initViews must come first: it creates wheelListener, which initReasonDialog attaches to
        // the wheel, and it finds backgroundLayout and the other views that bindListeners uses.
        initViews();
        initEventBus(this);
        initConfirmDialogs();
        initReasonDialog();
        bindListeners();
        // Without an order id no detail request is sent and the views keep their layout defaults.
        if (orderIdArg != null && orderIdArg.length() > 0) {
            loadOrder();
        }
        // Cancel reasons are requested even when no order id was passed.
        loadOrderList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Delivered through the event bus that initEventBus(this) sets up in onCreate; only the
     * after_sales_success key reloads the order.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(KeyValue eventArgs) {
       // Reloads with the same id guard as onCreate; fillViews clears the coupon container and
       // rebuilds the adapter, so a reload does not duplicate rows.
       if (eventArgs.key.equals("after_sales_success")) {
            if (orderIdArg != null && orderIdArg.length() > 0) {
                loadOrder();
            }
        }
    }

    private void initViews() {
        // Created here, before initReasonDialog, so the wheel gets a non-null listener.
        wheelListener = new ReasonWheelListener();
        statusText = (TextView) findViewById(R.id.order_status);
        statusTimeText = (TextView) findViewById(R.id.order_status_time);
        numText = (TextView) findViewById(R.id.num);
        dateText = (TextView) findViewById(R.id.date);
        expressText = (TextView) findViewById(R.id.express);
        totalText = (TextView) findViewById(R.id.total);
        addressText = (TextView) findViewById(R.id.address);
        userText = (TextView) findViewById(R.id.user);
        phoneText = (TextView) findViewById(R.id.phone);
        itemListView = (ChildListView) findViewById(R.id.list);
        scrollView = (ScrollView) findViewById(R.id.scrollView1);
        // The button ids are cast to Button but stored as TextView fields, which works because
        // Button extends TextView.
        leftButton = (Button) findViewById(R.id.btn_left_detail);
        centerButton = (Button) findViewById(R.id.btn_center_detail);
        rightButton = (Button) findViewById(R.id.btn_right_detail);
        backgroundLayout = (FrameLayout) findViewById(R.id.black_background);
        storeNameLayout = (RelativeLayout) findViewById(R.id.linear_store_name);
        storeNameText = (TextView) findViewById(R.id.store_name);
        bottomLayout = (RelativeLayout)findViewById(R.id.bottom);
        servicesPhoneText = (TextView) findViewById(R.id.services_phone);
        wordsLayout = (RelativeLayout) findViewById(R.id.rl_words);
        wordsText = (TextView) findViewById(R.id.words_content);
        receiptLayout = (RelativeLayout) findViewById(R.id.rl_receipt);
        receiptText = (TextView) findViewById(R.id.receipt_name);
        shipLayout = (RelativeLayout) findViewById(R.id.rl_ship);
        shipResourceText= (TextView) findViewById(R.id.ship_resource_content);
        shipNumText= (TextView) findViewById(R.id.ship_num_content);
        shipMobileText= (TextView) findViewById(R.id.ship_mobile_content);
        productPromotionLayout = (LinearLayout) findViewById(R.id.product_promotion_relative);
        productPromotionText = (TextView) findViewById(R.id.product_promotion);
        backCouponLayout = (LinearLayout) findViewById(R.id.back_coupon_relative);
        backCouponText = (TextView) findViewById(R.id.back_coupon);
        integralText= (TextView) findViewById(R.id.use_integral_content);
        storeCouponContainer= (FlowLayout) findViewById(R.id.store_coupon_content);
        storeCouponLayout = (RelativeLayout) findViewById(R.id.rl_store_coupon);
        integralLayout = (RelativeLayout) findViewById(R.id.rl_integral);
        servicesPhoneLayout = (RelativeLayout) findViewById(R.id.rl_services_phone);
    }

    private void initReasonDialog() {
        // 选择取消订单原因对话框
        if (reasonDialog == null) {
            reasonDialog = new Dialog(this, R.style.DialogStyleBottom);
            View view = LayoutInflater.from(this).inflate(R.layout.view_cancel_order_reason, null);
            reasonDialog.setContentView(view);
            reasonDialog.setCancelable(true);
            reasonDialog.setCanceledOnTouchOutside(true);
            reasonWheel = (WheelView) view.findViewById(R.id.reason_wheel);
            // The listener ignores changes; the chosen reason is read later from
            // reasonWheel.getCurrentItem().
            reasonWheel.addChangingListener(wheelListener);
            TextView btnClose = (TextView) view.findViewById(R.id.ok);
            // The confirm button is handled by PaymentConfirmClickListener with this activity
            // passed in.
            btnClose.setOnClickListener(new PaymentConfirmClickListener(this));
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText("");
            ImageView imgClose= (ImageView)view.findViewById(R.id.iv_close);
            imgClose.setOnClickListener(new DialogCloseListener());
            // Tapping anywhere on the dialog's root view also dismisses it, as do the close icon
            // and a touch outside.
            view.setOnClickListener(new CancelDialogDismissListener());
        }
    }

    private void initConfirmDialogs() {
        // Both confirm dialogs inflate dialog_choose; only the label text and the handler on the
        // second button differ.
        if (cancelStoreDialog == null) {
            cancelStoreDialog = new Dialog(this, R.style.dialog_loaing);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
            TextView label = (TextView)view.findViewById(R.id.pay_type_label);
            label.setText("这么好的店铺，确定不要了吗？");
            cancelStoreDialog.setContentView(view);
            cancelStoreDialog.setCancelable(true);
            cancelStoreDialog.setCanceledOnTouchOutside(true);
            Button methodOne = (Button)cancelStoreDialog.findViewById(R.id.method_one);
            Button methodTwo = (Button)cancelStoreDialog.findViewById(R.id.method_two);
            // The first button dismisses every dialog; the second button on this dialog does
            // nothing.
            methodOne.setOnClickListener(new DismissAllDialogsClickListener());
            methodTwo.setOnClickListener(new NoOpClickListener());
        }
        if (deleteDialog == null) {
            deleteDialog = new Dialog(this, R.style.dialog_loaing);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
            TextView label = (TextView)view.findViewById(R.id.pay_type_label);
            label.setText("确定要删除吗？");
            deleteDialog.setContentView(view);
            deleteDialog.setCancelable(true);
            deleteDialog.setCanceledOnTouchOutside(true);
            Button methodOne = (Button)deleteDialog.findViewById(R.id.method_one);
            Button methodTwo = (Button)deleteDialog.findViewById(R.id.method_two);
            methodOne.setOnClickListener(new DismissAllDialogsClickListener());
            // On the delete dialog the second button dismisses only that dialog and then calls
            // showLoading(false).
            methodTwo.setOnClickListener(new DismissDialogClickListener());
        }
    }

    /**
     * Builds the contact dialog only once, so its label keeps the customer-service number of the
     * orderResponse present on the first call, even if the order is reloaded.
     */
    final void showContactDialog() {
        if (contactDialog == null) {
            contactDialog = new Dialog(this, R.style.dialog_loaing);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
            TextView label = (TextView)view.findViewById(R.id.pay_type_label);
            // Needs orderResponse and its store company info to be non-null;
            // CustomerServiceCallClick checks both before calling here.
            label.setText(orderResponse.getStoreComppanyInfoModel().getCustomerService() + " ?");
            contactDialog.setContentView(view);
            contactDialog.setCancelable(true);
            contactDialog.setCanceledOnTouchOutside(true);
            Button methodOne = (Button)contactDialog.findViewById(R.id.method_one);
            Button methodTwo = (Button)contactDialog.findViewById(R.id.method_two);
            methodOne.setOnClickListener(new DismissAllDialogsClickListener());
            // The second button opens the dialer through DialServiceClickListener.
            methodTwo.setOnClickListener(new DialServiceClickListener());
        }
    }

    private void bindListeners() {
        // The background overlay and the two info rows get listeners here; the bottom buttons get
        // theirs later in updateActionButtons.
        backgroundLayout.setOnClickListener(new OrderDetailFragmentHider());
        servicesPhoneLayout.setOnClickListener(new CustomerServiceCallClick());
        storeNameLayout.setOnClickListener(new StoreHomeEntryClick(this));
    }
    
    private void refreshOrderStatus() {
        showLoading(false);
        // Sends the order's orderId, not its uuid, to OrderApi.virtualPay.
        OrderApi.virtualPay(orderResponse.getOrderMainModel().getOrderId(), new OrderDetailPayCallback(this));
    }

    private void loadOrderList() {
        // The callback gets this activity; ReasonPickerClickListener later reads the reasons array
        // to fill the wheel.
        OrderApi.getOrderCancelReason(new OrderCancelCallback(this));
    }

    final void loadOrder() {
        // Reads order_id from the intent again instead of using orderIdArg; both callers only call
        // here when orderIdArg is non-empty.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("order_id");
        }
        if (orderId.length() > 0) {
            showLoading(false);
            OrderApi.getOrderDetail(orderId, new OrderDetailCallback(this));
        }
    }

    /**
     * Writes orderResponse into every view. Sections with no data are hidden with GONE so a reload
     * after a state change leaves no stale rows visible.
     */
    final void fillViews() {
        numText.setText(orderResponse.getOrderMainModel().getOrderId());
        dateText.setText(orderResponse.getOrderMainModel().getOrderTime());
        statusText.setText(orderResponse.getOrderMainModel().getOrderStatusName());

        // Parsed as a double so that values such as "0" and "0.00" both count as zero; text that
        // is not a number makes parseDouble throw NumberFormatException.
        if(Double.parseDouble(orderResponse.getOrderMainModel().getAffixation())==0) {
            expressText.setText("");
        } else {
            expressText.setText(orderResponse.getOrderMainModel().getAffixation() + "");
        }
        if (orderResponse.getOrderMainModel().getNote() != null && orderResponse.getOrderMainModel().getNote().length() > 0) {
            wordsLayout.setVisibility(View.VISIBLE);
            wordsText.setText(orderResponse.getOrderMainModel().getNote());
        }else {
            wordsLayout.setVisibility(View.GONE);
        }
        // A non-null invoice shows the receipt row, with the invoice category and title joined by
        // a space.
        if (orderResponse.getInvoice() != null) {
            receiptLayout.setVisibility(View.VISIBLE);
            if (orderResponse.getInvoice().getInvoiceTitle().length() > 0) {
                receiptText.setText(orderResponse.getInvoice().getInvoiceCate()+" "+orderResponse.getInvoice().getInvoiceTitle());
            } else {
                receiptText.setText(orderResponse.getInvoice().getInvoiceCate() + " " + orderResponse.getInvoice().getInvoiceTitle());
            }
        } else {
            receiptLayout.setVisibility(View.GONE);
        }
        // The shipping row appears only when a delivery model exists and its delivery uuid is
        // non-empty; otherwise it is hidden.
        if (orderResponse.getDeliveryOrderModel()!= null && orderResponse.getDeliveryOrderModel().getDeliveryUuid().length() > 0) {
            shipLayout.setVisibility(View.VISIBLE);
            shipMobileText.setText(orderResponse.getDeliveryOrderModel().getLogisCompanyTel());
            shipNumText.setText(orderResponse.getDeliveryOrderModel().getLogicNo());
            shipResourceText.setText(orderResponse.getDeliveryOrderModel().getLogisCompany());
        } else {
            shipLayout.setVisibility(View.GONE);
        }
        // The service phone text is set only when the number is non-empty; the row itself is never
        // hidden here.
        if (orderResponse.getStoreComppanyInfoModel() != null && orderResponse.getStoreComppanyInfoModel().getCustomerService().length() > 0) {
            servicesPhoneText.setText((orderResponse.getStoreComppanyInfoModel().getCustomerService()).toString());
        }
        // Runs before the remaining fields are filled, so a state value that is not a number
        // throws before the store name and total are shown.
        updateActionButtons();
        storeNameText.setText(orderResponse.getOrderMainModel().getStoreName());
        totalText.setText(orderResponse.getOrderMainModel().getPayMoney() + "");
        // The phone, address and name fields each keep their previous text when the address model
        // is null; the name is also skipped when empty.
        if (orderResponse.getOrderMainAddressModel() != null) {
            phoneText.setText(orderResponse.getOrderMainAddressModel().getMobile());
        }
        if (orderResponse.getOrderMainAddressModel() != null) {
            addressText.setText(orderResponse.getOrderMainAddressModel().getAddress());
        }
        if (orderResponse.getOrderMainAddressModel() != null
                && !TextUtils.isEmpty(orderResponse.getOrderMainAddressModel().getName())) {
            userText.setText(orderResponse.getOrderMainAddressModel().getName());
        }
        // Each discount becomes one inflated single-line TextView. The container is cleared first,
        // so three discounts give exactly three children at indices 0, 1 and 2 even after a
        // reload.
        if(orderResponse.getDiscountList().length>0) {
            storeCouponLayout.setVisibility(View.VISIBLE);
            storeCouponContainer.removeAllViews();
            for (int i = 0; i < orderResponse.getDiscountList().length; i++) {
                TextView view = (TextView) LayoutInflater.from(OrderDetailActivity.this)
                        .inflate(R.layout.view_content_single, null);
                view.setText(orderResponse.getDiscountList()[i].getDescription());
                // Layout params use weight 1 with full width, and index i keeps the children in
                // array order.
                storeCouponContainer.addView(view, i, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1));
            }
        }else {
            storeCouponLayout.setVisibility(View.GONE);
        }
        // A new adapter is built on each fill with the detail list, the order state and a product
        // click listener, replacing any earlier one.
        adapter = new OrderProductAdapter(OrderDetailActivity.this,
                orderResponse.getDetailList(), orderResponse.getOrderMainModel().getState(),
                new OrderProductClickListener(this));
        // Per-item after-sales actions go to AftersaleClickListener.
        adapter.setActionListener(new AftersaleClickListener(this));
        itemListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void updateActionButtons() {
        // Integer.valueOf throws NumberFormatException for a state that is not a number. States
        // other than 1, 4, 6 and 7 hide the bottom bar and the timer.
        switch (Integer.valueOf(orderResponse.getOrderMainModel().getState())) {
            // State 1 shows the timer and two buttons: center opens the reason picker and right
            // opens the pay-type sheet. Left is hidden but still gets the complaint handler.
            case 1:
                bottomLayout.setVisibility(View.VISIBLE);
                statusTimeText.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer("");
                // All four time parts are parsed, so any of them that is not a number throws, but
                // only day and hour are written out.
                int day = Integer.parseInt(orderResponse.getTime().getDay());
                int hour = Integer.parseInt(orderResponse.getTime().getHour());
                int minute = Integer.parseInt(orderResponse.getTime().getMinute());
                int second = Integer.parseInt(orderResponse.getTime().getSecond());
                // Day and hour are appended only when positive, with nothing between them; day 0
                // and hour 3 gives "3", and day 0 with hour 0 gives an empty string.
                if (day>0) {
                    sb.append(day + "");
                }
                if (hour > 0) {
                    sb.append(hour + "");
                }
                sb.append("");
                statusTimeText.setText(sb.toString());
                leftButton.setVisibility(View.GONE);
                centerButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                // Button labels are set to empty strings in every branch that sets them, so any
                // visible label comes from elsewhere.
                leftButton.setText("");
                centerButton.setText("");
                rightButton.setText("");
                leftButton.setOnClickListener(new ComplaintClickListener());
                centerButton.setOnClickListener(new ReasonPickerClickListener());
                rightButton.setOnClickListener(new PayTypeClickListener());
                break;
            // State 4 hides the whole bottom bar, so the three buttons made visible inside it stay
            // hidden and keep whatever listeners they had.
            case 4:
                bottomLayout.setVisibility(View.GONE);
                statusTimeText.setVisibility(View.GONE);
                leftButton.setVisibility(View.VISIBLE);
                centerButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                break;
            // State 6 shows the center button for tracking and the right button, whose handler
            // calls confirmOrderWithNote; left is hidden but wired to complaints.
            case 6:
                bottomLayout.setVisibility(View.VISIBLE);
                statusTimeText.setVisibility(View.GONE);
                leftButton.setVisibility(View.GONE);
                centerButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setText("");
                centerButton.setText("");
                rightButton.setText("");
                leftButton.setOnClickListener(new ComplaintClickListener());
                centerButton.setOnClickListener(new ExpressClickListener());
                rightButton.setOnClickListener(new CancelOrderClickListener());
                break;
            // State 7 shows a bar only when commentState is exactly "1", with the right button
            // opening the comment screen. A null commentState would throw in equals.
            case 7:
                if(orderResponse.getOrderMainModel().getCommentState().equals("1")){
                    bottomLayout.setVisibility(View.VISIBLE);
                    statusTimeText.setVisibility(View.GONE);
                    leftButton.setVisibility(View.GONE);
                    centerButton.setVisibility(View.GONE);
                    rightButton.setVisibility(View.VISIBLE);
                    leftButton.setText("");
                    rightButton.setText("");
                    leftButton.setOnClickListener(new ComplaintClickListener());
                    rightButton.setOnClickListener(new PublishCommentClickListener());
                    break;
                }else {
                    bottomLayout.setVisibility(View.GONE);
                    statusTimeText.setVisibility(View.GONE);
                    break;
                }

            default:
                bottomLayout.setVisibility(View.GONE);
                statusTimeText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Requests signed payment-order info for the given id from OrderApi.getAlipaySignOrderInfo;
     * the reply goes to SignOrderCallback.
     */
    private void deleteOrder(String orderId) {
        showLoading(false);
        OrderApi.getAlipaySignOrderInfo(orderId, new SignOrderCallback(this));
    }

    final void payOrder(String result) {
        // Passes the result string and uiHandler to PayLauncher.runPayTask, the same handler that
        // PayTypeFragment receives.
        PayLauncher.runPayTask(this, result, uiHandler);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled; every other key goes straight to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // If the payment sheet is open, back only closes it and fades out the overlay, and
            // returning true keeps the activity open.
            if (payTypeFragment != null && payTypeFragment.isVisible()) {
                android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
                // commitAllowingStateLoss lets the removal go through even after state has been
                // saved, where a plain commit would throw IllegalStateException.
                ft.setTransition(8194).remove(payTypeFragment).commitAllowingStateLoss();
                Animation anim = AnimationUtils.loadAnimation(OrderDetailActivity.this, R.anim.fast_fade_out);
                backgroundLayout.startAnimation(anim);
                backgroundLayout.setVisibility(View.GONE);
                return true;
            }
            // When a positive fragmentTag came with the intent, the order list is reopened with
            // that tag as a string under order_type before this screen finishes.
            if (fragmentTag > 0) {
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("order_type", String.valueOf(fragmentTag));
                startActivity(intent);
            }
            finish();
        }
        // Reached after finish() too, so the superclass still sees the back key event.
        return super.onKeyDown(keyCode, event);
    }

    final void cancelOrder(String orderId, String reason) {
        showLoading(false);
        // Sends the order uuid and the reason text; the reply goes to CancelOrderCallback.
        OrderApi.cancelOrder(orderId, reason, new CancelOrderCallback(this));
    }

    private void confirmReceipt(String orderId) {
        showLoading(false);
        // Sends the order id to OrderApi.deleteOrder with a DeleteOrderCallback bound to this
        // activity.
        OrderApi.deleteOrder(orderId, new DeleteOrderCallback(this));
    }

    private void confirmOrderWithNote(String orderId, String password) {
        showLoading(false);
        // Sends the order id and password to confirmOrderReceiveWithPassword; the reply goes to
        // ReceiveGoodsCallback.
        OrderApi.confirmOrderReceiveWithPassword(orderId, password, new ReceiveGoodsCallback(this));
    }

    private class ShowDeleteDialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The dialog is shown and the request for the order uuid is sent at once, without
            // waiting for a choice in the dialog.
            deleteDialog.show();
            confirmReceipt(orderResponse.getOrderMainModel().getUuid());
        }
    }

    private class DismissDialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Closes only the delete dialog and then calls showLoading(false).
            deleteDialog.dismiss();
            showLoading(false);
        }
    }

    private class CustomerServiceCallClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Does nothing until the order detail and its store company info are present, which
            // keeps the showContactDialog call from reading null.
            if (orderResponse == null || orderResponse.getStoreComppanyInfoModel() == null) {
                return;
            }
            showContactDialog();
            contactDialog.show();
        }
    }

    private class DialServiceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // ACTION_DIAL opens the dialer with the number filled in and does not place the call,
            // so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("" + orderResponse.getStoreComppanyInfoModel().getCustomerService()));
            // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private class DismissAllDialogsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Dismisses all three dialogs, whichever one holds the clicked button; contactDialog
            // is created only in showContactDialog.
            cancelStoreDialog.dismiss();
            deleteDialog.dismiss();
            contactDialog.dismiss();
        }
    }

    private class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }

    private class PayTypeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The overlay fades in and becomes visible before the payment fragment slides up from
            // the bottom.
            Animation anim = AnimationUtils.loadAnimation(OrderDetailActivity.this, R.anim.fast_fade_in);
            backgroundLayout.setAnimation(anim);
            backgroundLayout.setVisibility(View.VISIBLE);
            android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
            // A new fragment is made on each click with the order id and amount, and stored in
            // payTypeFragment so back and overlay taps can remove it.
            payTypeFragment = PayTypeFragment.newInstance(orderResponse.getOrderMainModel().getOrderId(),
                    orderResponse.getOrderMainModel().getPayMoney());
            // Setting the fragment's activity and handler fields links it to this screen and to
            // uiHandler before the transaction commits.
            payTypeFragment.activity = OrderDetailActivity.this;
            payTypeFragment.handler = uiHandler;
            // Added into pay_type_fragment_layout under the tag pay_type.
            ft.add(R.id.pay_type_fragment_layout, payTypeFragment, "pay_type").commitAllowingStateLoss();
        }
    }

    private class OrderDetailFragmentHider implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Runs the same removal and fade-out as the back key path, but without first checking
            // whether the fragment is visible.
            android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
            ft.setTransition(8194).remove(payTypeFragment).commitAllowingStateLoss();
            Animation anim = AnimationUtils.loadAnimation(OrderDetailActivity.this,
                    R.anim.fast_fade_out);
            backgroundLayout.startAnimation(anim);
            backgroundLayout.setVisibility(View.GONE);
        }
    }

    private class PublishCommentClickListener implements View.OnClickListener {

        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(OrderDetailActivity.this, PublishCommentActivity.class);
            // 设置intent属性
            intent.putExtra("order_id", orderResponse.getOrderMainModel().getUuid());
            // The detail array is copied into an ArrayList, which is Serializable, so it can be
            // sent with Intent.putExtra under order_model.
            OrderDetailModel[] models = orderResponse.getDetailList();
            ArrayList<OrderDetailModel> list = new ArrayList();
            for (int i = 0; i < models.length; i++) {
                OrderDetailModel model = new OrderDetailModel();
                model = models[i];
                list.add(model);
            }
            intent.putExtra("order_model", list);
            startActivity(intent);
        }

        /**
         * Returns an empty string for states 1, 4, 6 and 7 and for every other state.
         */
        private String getStatusLabel(int state) {
            String result = "";
            switch (state) {
                case 1:
                    result = "";
                    break;
                case 4:
                    result = "";
                    break;
                case 6:
                    result = "";
                    break;
                case 7:
                    result = "";
                    break;
            }
            return result;
        }

    }

    private class ExpressClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(OrderDetailActivity.this, ExpressActivity.class);
            // The tracking screen receives the orderId value, not the uuid.
            intent.putExtra("order_id", orderResponse.getOrderMainModel().getOrderId());
            startActivity(intent);
        }
    }

    private class ComplaintClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(OrderDetailActivity.this, ApplyForComplaintActivity.class);
            // The whole detail response goes under orderModel; RefundClickListener uses the same
            // key for only the main model, so each target screen reads a different type.
            intent.putExtra("orderModel", orderResponse);
            startActivity(intent);
        }
    }

    private class CancelOrderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Calls confirmOrderWithNote with the orderId and a null password.
            confirmOrderWithNote(orderResponse.getOrderMainModel().getOrderId(), null);
        }
    }

    private class ReasonPickerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The wheel is refilled from reasons on every open, so reasons loaded after onCreate
            // are shown.
            reasonWheel.setViewAdapter(new ArrayWheelAdapter<String>(OrderDetailActivity.this, reasons));
            // Preselects index 3 when there are more than three reasons; with five reasons item 3,
            // the fourth, is selected, and with two reasons the last item, index 1, is selected.
            if (reasons.length > 3) {
                reasonWheel.setCurrentItem(3);
            } else {
                reasonWheel.setCurrentItem(reasons.length - 1);
            }
            reasonDialog.show();
        }
    }

    private class CancelOrderClickListener2 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Takes the reason one position before the wheel's current item, so current item 3
            // sends reasons[2], along with the order uuid.
            cancelOrder(orderResponse.getOrderMainModel().getUuid(),
                    reasons[reasonWheel.getCurrentItem() - 1]);
        }
    }

    private class RefundClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(OrderDetailActivity.this, RefundActivity.class);
            // Only the main order model is passed to the refund screen, under orderModel.
            intent.putExtra("orderModel", orderResponse.getOrderMainModel());
            startActivity(intent);
        }
    }

    private class DialogCloseListener implements  View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Close-icon handler for the reason dialog.
            reasonDialog.dismiss();
        }
    }

    private class CancelDialogDismissListener implements  View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Handler for taps on the reason dialog's root view; like the close icon it only
            // dismisses.
            reasonDialog.dismiss();
        }
    }

    /**
     * Set on the reason wheel but does nothing when the selection changes.
     */
    public class ReasonWheelListener implements OnWheelChangedListener {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {

        }
    }
}
