/*
 * Shows the customer's orders of one type in a pull-to-refresh list that pages twenty at a time,
 * and hosts the dialogs for deleting, cancelling with a reason and entering a password. Its
 * package-visible fields are the shared state that the callback and listener classes in this
 * package work on: OrderListCallback rewrites orders, pageIndex, the adapter and refreshLayout,
 * CancelReasonCallback fills cancelReasons, and PayResultHandler reads orderId and orderPrice.
 * Views, listeners and dialogs are built once the activity exists, and the list is reloaded from
 * page one on every resume.
 */
package com.evredor.jxmall.fragment.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jungly.gridpasswordview.GridPasswordView;
import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter2.OrderGroupAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Order.Model.OrderModel;
import com.evredor.sdk.DataCenter.Order.OrderApi;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.View.wheel.OnWheelChangedListener;
import com.evredor.sdk.View.wheel.WheelView;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class OrderListFragment extends BaseFragment {
    private final static int REQUEST_CODE = 101;
    private RecyclerView recyclerView;
    private com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF headerAdapter;
    PtrClassicFrameLayout refreshLayout; // 下拉刷新和加载更多布局
    private LinearLayout nullOrderLayout;
    private TextView nullOrderText;

    private Dialog leaveDialog;
    OrderGroupAdapter adapter;
    /**
     * Order status filter; passed to the adapter when it is built and to every list request, and
     * it picks the empty-list text.
     */
    private int orderType;

    /**
     * Next page to request, counted from 1; loadOrders resets it on refresh and OrderListCallback
     * advances it after each non-empty page.
     */
    int pageIndex = 1;
    private int pageSize = 20;
    Dialog deleteDialog;
    Dialog cancelReasonDialog;
    private Dialog pendingDialog;
    WheelView reasonWheel;
    Dialog passwordDialog;

    /**
     * Order the dialogs act on; DeleteClickListener deletes it and PayResultHandler forwards it
     * with orderPrice to the success screen.
     */
    String orderId = "";
    String orderPrice;
    /**
     * Backing list shared with the adapter, which receives this same instance at construction.
     */
    ArrayList<OrderModel> orders = new ArrayList<>();
    String[] cancelReasons = {};
    /**
     * Bound to this fragment so payment result messages can read orderId and orderPrice.
     */
    Handler handler = new PayResultHandler(this);

    private ReasonWheelListener reasonListener;

    /**
     * Call before the activity is created: initViews hands orderType to the adapter once, while
     * loadOrders reads it on each request.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_list, null, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initViews creates adapter, refreshLayout and reasonListener, which
        // bindListeners and initCancelReasonDialog then use.
        initViews();
        bindListeners();
        initDialogs();
        initCancelReasonDialog();
        loadCancelReasons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, reloads from page one, so the list is refreshed
        // whenever the fragment comes back to the foreground.
        loadOrders(true);
    }

    private void initViews() {
        reasonListener = new ReasonWheelListener();
        refreshLayout = (PtrClassicFrameLayout) getView().findViewById(R.id.ptr_frame_layout);
        nullOrderLayout = (LinearLayout) getView().findViewById(R.id.null_order_list);
        nullOrderText = (TextView) getView().findViewById(R.id.order_null_text);
        recyclerView = (RecyclerView) getView().findViewById(R.id.order_cycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderGroupAdapter(getActivity(), orderType, orders);
        recyclerView.setHasFixedSize(true);
        // The header/footer wrapper is what the RecyclerView shows, while data changes are applied
        // through the inner adapter.
        headerAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(adapter);
        recyclerView.setAdapter(headerAdapter);
    }

    private void bindListeners() {
        adapter.setGroupClickListener(new OrderItemClickListener(this));

        adapter.setActionListener(new OrderActionHandler(this));

        refreshLayout.setPtrHandler(new OrderListRefreshHandler(this));

        refreshLayout.setOnLoadMoreListener(new OrderLoadMoreListener(this));
    }

    private void initDialogs() {
        // The null checks build each dialog once per fragment instance, even if onActivityCreated
        // runs again.
        if (leaveDialog == null) {
            leaveDialog = new Dialog(getActivity(), R.style.dialog_loaing);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.dialog_choose, null);
            TextView label = (TextView) view.findViewById(R.id.pay_type_label);
            label.setText("这么好的店铺，确定不要了吗？");
            leaveDialog.setContentView(view);
            leaveDialog.setCancelable(true);
            leaveDialog.setCanceledOnTouchOutside(true);
            Button cancelButton = (Button) leaveDialog.findViewById(R.id.method_one);
            Button confirmButton = (Button) leaveDialog.findViewById(R.id.method_two);
            // Both choice dialogs share DismissClickListener, whose click closes both of them.
            cancelButton.setOnClickListener(new DismissClickListener());
            confirmButton.setOnClickListener(new ShowLeaveClickListener());
        }

        if (deleteDialog == null) {
            deleteDialog = new Dialog(getActivity(), R.style.dialog_loaing);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.dialog_choose, null);
            TextView label = (TextView) view.findViewById(R.id.pay_type_label);
            label.setText("确定要删除吗？");
            deleteDialog.setContentView(view);
            deleteDialog.setCancelable(true);
            deleteDialog.setCanceledOnTouchOutside(true);
            Button cancelButton = (Button) deleteDialog.findViewById(R.id.method_one);
            Button confirmButton = (Button) deleteDialog.findViewById(R.id.method_two);
            cancelButton.setOnClickListener(new DismissClickListener());
            confirmButton.setOnClickListener(new DeleteClickListener());
        }

        if (passwordDialog == null) {
            passwordDialog = new Dialog(getActivity(), R.style.dialog_loaing);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.view_input_password, null);
            passwordDialog.setContentView(view);
            passwordDialog.setCancelable(true);
            passwordDialog.setCanceledOnTouchOutside(true);
            GridPasswordView passwordView = (GridPasswordView) view.findViewById(R.id.pswView);
            TextView okButton = (TextView) view.findViewById(R.id.ok);
            // The confirm listener gets the password view so it can read the digits entered.
            okButton.setOnClickListener(new PasswordConfirmListener(this, passwordView));
        }
    }

    private void initCancelReasonDialog() {
        if (cancelReasonDialog == null) {
            cancelReasonDialog = new Dialog(getActivity(), R.style.DialogStyleBottom);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.view_cancel_order_reason, null);
            cancelReasonDialog.setContentView(view);
            cancelReasonDialog.setCancelable(true);
            cancelReasonDialog.setCanceledOnTouchOutside(true);
            reasonWheel = (WheelView) view.findViewById(R.id.reason_wheel);
            // reasonListener must already exist; initViews creates it.
            reasonWheel.addChangingListener(reasonListener);
            TextView okButton = (TextView) view.findViewById(R.id.ok);
            okButton.setOnClickListener(new PaymentConfirmListener(this));
            TextView titleTextView = (TextView) view.findViewById(R.id.title);
            titleTextView.setText("选择取消原因");
            ImageView closeButton = (ImageView) view.findViewById(R.id.iv_close);
            closeButton.setOnClickListener(new CancelDialogListener(this));
            // Taps on the dialog's root view, outside the inner controls, go to
            // DismissDialogListener.
            view.setOnClickListener(new DismissDialogListener(this));
        }
    }

    public void loadOrders(boolean needRefresh) {
        // A refresh restarts at page 1 and shows the loading indicator; load-more uses the already
        // advanced pageIndex with no indicator, e.g. after two pages it requests page 3.
        if (needRefresh) {
            pageIndex = 1;
            showLoading(false);
        }
        UserApi.getOrderListByCustomer(pageIndex, pageSize, orderType, new OrderListCallback(this, needRefresh));
    }

    final void updateEmptyView() {
        if (orders.isEmpty()) {
            // The view is null until initViews has run.
            if (nullOrderLayout != null) {
                nullOrderLayout.setVisibility(View.VISIBLE);
                // Types without a branch here keep whatever text the empty view already shows.
                if (orderType == 0) {
                    nullOrderText.setText("还没有任何订单哦");
                } else if (orderType == 1) { // 待付款
                    nullOrderText.setText("还没有待付款订单哦");
                } else if (orderType == 4) { // 待发货
                    nullOrderText.setText("还没有待发货订单哦");
                } else if (orderType == 6) { // 已发货
                    nullOrderText.setText("还没有待收货订单哦");
                } else if (orderType == 7) { // 已收货
                    nullOrderText.setText("还没有待评价订单哦");
                }
            }
        } else {
            if (nullOrderLayout != null) {
                nullOrderLayout.setVisibility(View.GONE);
            }
        }
    }

    private void loadCancelReasons() {
        OrderApi.getOrderCancelReason(new CancelReasonCallback(this));
    }

    /**
     * Shows the loading indicator; CancelOrderCallback hides it on every outcome and reloads the
     * list on success.
     */
    final void cancelOrder(String orderId, String reason) {
        showLoading(false);
        OrderApi.cancelOrder(orderId, reason, new CancelOrderCallback(this));
    }

    private void deleteOrder(String orderId) {
        showLoading(false);
        OrderApi.deleteOrder(orderId, new DeleteOrderCallback(this));
    }

    /**
     * Sends orderStatus as given to confirmOrderReceiveWithPassword; ReceiveGoodsCallback handles
     * the reply.
     */
    final void updateOrderStatus(String orderId, String orderStatus) {
        showLoading(false);
        OrderApi.confirmOrderReceiveWithPassword(orderId, orderStatus, new ReceiveGoodsCallback(this));
    }

    private class DismissClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Shared by the cancel buttons of both dialogs, so it closes both; dismissing a dialog
            // that is not showing has no effect.
            leaveDialog.dismiss();
            deleteDialog.dismiss();
        }

    }

    private class ShowLeaveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            leaveDialog.show();
        }

    }

    private class DeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Closes the dialog first, then deletes whatever order orderId names at click time.
            deleteDialog.dismiss();
            deleteOrder(orderId);
        }

    }

    private class ReasonWheelListener implements OnWheelChangedListener {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
        }

    }
}
