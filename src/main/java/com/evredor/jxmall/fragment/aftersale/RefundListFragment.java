/*
 * Shows one tab of paged after-sale records, or of complaints when refundType is -1, in a
 * pull-to-refresh RecyclerView. It also hosts three confirmation dialogs: deleting a complaint,
 * revoking a complaint and cancelling an after-sale service. refundType must be set through
 * setRefundType before onActivityCreated builds the adapter, which receives it there. Row taps go
 * to AfterSaleItemListener, which stores the tapped index in position and shows a dialog; the
 * confirm listener reads that index back. onResume reloads page 1 each time, and the list
 * callbacks fill the shared lists, advance pageIndex and update the empty placeholder.
 */
package com.evredor.jxmall.fragment.aftersale;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.aftersales.RefundListAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.AfterSales.AfterSalesApi;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterSaleServiceMainModel;
import com.evredor.sdk.DataCenter.Complaint.ComplaintApi;
import com.evredor.sdk.DataCenter.Complaint.Model.ComplaintsModel;
import com.evredor.sdk.DataCenter.Order.OrderApi;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class RefundListFragment extends BaseFragment {
    /**
     * Set in initViews to the hosting activity; the callbacks and the item listener use it for
     * toasts and intents.
     */
    Context context;
    private RecyclerView recyclerView;
    PtrClassicFrameLayout ptrFrameLayout;
    LinearLayout emptyLayout;
    TextView emptyText;
    RefundListAdapter listAdapter;
    private com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF adapter;

    /**
     * Each dialog is built once in onActivityCreated, shown by AfterSaleItemListener and closed by
     * its own buttons or by touch.
     */
    Dialog deleteDialog;
    Dialog cancelDialog;
    Dialog revokeDialog;
    /**
     * Both lists accumulate pages across load-more calls; the list callbacks clear them on refresh
     * and hand them to the adapter.
     */
    ArrayList<OrderAfterSaleServiceMainModel> afterSaleList = new ArrayList<>();
    ArrayList<ComplaintsModel> complaintList = new ArrayList<>();
    /**
     * Page number of the next request, starting at 1. A refresh resets it to 1, and each non-empty
     * page reply increments it.
     */
    int pageIndex = 1;
    private int pageSize = 20;

    /**
     * -1 selects the complaints list. Any other value is passed to the after-sale list request,
     * and 1, 2 and 3 also choose the detail and edit screens and the empty text.
     */
    int refundType;
    public void setRefundType(int refundType){
        this.refundType = refundType;
    }
    /**
     * Index of the row whose dialog is open; AfterSaleItemListener writes it before showing a
     * dialog, and the confirm listeners read it.
     */
    int position = 0;

    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
                savedInstanceState) {

            // Inflated without a parent, so the root view's layout attributes are not resolved
            // against the container.
            View v = inflater.inflate(R.layout.fragment_refund_list, null, false);
            return v;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // initViews must run first: the dialogs need context, and initListeners needs
            // listAdapter and ptrFrameLayout.
            super.onActivityCreated(savedInstanceState);
            initViews();
            initDeleteDialog();
            initRevokeDialog();
            initCancelDialog();
            initListeners();
        }

        private void initViews() {
            context = getActivity();
            ptrFrameLayout = (PtrClassicFrameLayout) getView().findViewById(R.id.ptr_frame_layout);
            recyclerView = (RecyclerView) getView().findViewById(R.id.refund_cycle_view);
            emptyLayout = (LinearLayout) getView().findViewById(R.id.null_after_list);
            emptyText = (TextView) getView().findViewById(R.id.after_null_text);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // refundType is an int passed by value here, so setRefundType has to be called before
            // this point for the adapter to see it.
            listAdapter = new RefundListAdapter(getActivity(), refundType);
            recyclerView.setHasFixedSize(true);
            // Wraps listAdapter in the library's header/footer adapter; the RecyclerView displays
            // the wrapper.
            adapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(listAdapter);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onResume() {
            super.onResume();
            // Reloads page 1 on each resume, including a return from a screen opened by a row tap.
            // Every value other than -1, including unlisted ones, loads after-sale data.
            switch (refundType) {
                case -1:
                    loadComplaints(true);
                    break;
                case 1:
                    loadAfterSales(true);
                    break;
                case 2:
                    loadAfterSales(true);
                    break;
                case 3:
                    loadAfterSales(true);
                    break;
                default:
                    loadAfterSales(true);
                    break;
            }
        }

        private void initListeners() {
            // Gives row taps, pull-to-refresh and load-more each a handler that calls back into
            // this fragment.
            listAdapter.setListener(new AfterSaleItemListener(this));
            ptrFrameLayout.setPtrHandler(new RefreshHandler(this));
            ptrFrameLayout.setOnLoadMoreListener(new LoadMoreHandler(this));
        }

    /**
     * Closes the delete dialog without sending a request.
     */
    private class DismissDeleteListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            deleteDialog.dismiss();
        }
    }

    /**
     * Closes the dialog before showing loading, then deletes the complaint found at the stored
     * position in the adapter's complaints list.
     */
    private class DeleteConfirmListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            deleteDialog.dismiss();
            showLoading(false);
            deleteComplaint(listAdapter.getComplaintsList().get(position).getUuid());
        }
    }

        private void initDeleteDialog() {
            // The null check keeps a repeated onActivityCreated from building a second dialog.
            if (deleteDialog == null) {
                deleteDialog = new Dialog(context, R.style.dialog_loaing);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose, null);
                TextView tip = (TextView) view.findViewById(R.id.pay_type_label);
                tip.setText("确定要删除投诉吗？");
                deleteDialog.setContentView(view);
                //alertDialog中的取消(关闭)
                deleteDialog.setCancelable(true);

                // Back and outside taps also close the dialog, and neither one sends a request.
                deleteDialog.setCanceledOnTouchOutside(true);
                Button delete = (Button) deleteDialog.findViewById(R.id.method_one);
                Button cancel = (Button) deleteDialog.findViewById(R.id.method_two);
                // method_one only closes the dialog, and method_two confirms the delete.
                delete.setOnClickListener(new DismissDeleteListener());
                cancel.setOnClickListener(new DeleteConfirmListener());
            }
        }

    /**
     * Closes the dialog, shows loading, then revokes the complaint found at the stored position.
     */
    private class RevokeConfirmListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            revokeDialog.dismiss();
            showLoading(false);
            revokeComplaint(listAdapter.getComplaintsList().get(position).getUuid());
        }
    }

        private void initRevokeDialog() {
            // Built once; method_one only dismisses, and method_two runs the revoke.
            if (revokeDialog == null) {
                revokeDialog = new Dialog(context, R.style.dialog_loaing);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose, null);
                TextView tip = (TextView) view.findViewById(R.id.pay_type_label);
                tip.setText("确定要撤销投诉吗？");
                revokeDialog.setContentView(view);
                //alertDialog中的取消(关闭)
                revokeDialog.setCancelable(true);

                revokeDialog.setCanceledOnTouchOutside(true);
                Button delete = (Button) revokeDialog.findViewById(R.id.method_one);
                Button cancel = (Button) revokeDialog.findViewById(R.id.method_two);
                delete.setOnClickListener(new DismissRevokeListener(this));
                cancel.setOnClickListener(new RevokeConfirmListener());
            }
        }

    /**
     * Closes the dialog, shows loading, then cancels the after-sale service found at the stored
     * position.
     */
    private class CancelConfirmListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            cancelDialog.dismiss();
            showLoading(false);
            cancelAfterSale(listAdapter.getAfterSaleServiceList().get(position).getUuid());
        }
    }

        private void initCancelDialog() {
            // Built once; method_one only dismisses, and method_two sends the cancel request.
            if (cancelDialog == null) {
                cancelDialog = new Dialog(context, R.style.dialog_loaing);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose, null);
                TextView tip = (TextView) view.findViewById(R.id.pay_type_label);
                tip.setText("确定要取消吗？");
                cancelDialog.setContentView(view);
                //alertDialog中的取消(关闭)
                cancelDialog.setCancelable(true);

                cancelDialog.setCanceledOnTouchOutside(true);
                Button delete = (Button) cancelDialog.findViewById(R.id.method_one);
                Button cancel = (Button) cancelDialog.findViewById(R.id.method_two);
                delete.setOnClickListener(new DismissCancelListener(this));
                cancel.setOnClickListener(new CancelConfirmListener());
            }
        }

    /**
     * A refresh restarts at page 1, while a load-more requests the current pageIndex, which the
     * previous non-empty page already advanced. refundType is passed along with the page and the
     * size of 20.
     */
    public void loadAfterSales(boolean isRefresh){
        if(isRefresh){
            pageIndex = 1;
            showLoading(false);
        }
        showLoading(false);
        AfterSalesApi.getOrderAfterList(refundType, pageIndex, pageSize, new AfterSaleListCallback(this, isRefresh));
    }

    /**
     * Paging works as in loadAfterSales, but the complaints request takes only the page and the
     * size, with no type argument.
     */
    public void loadComplaints(boolean isRefresh){
        if(isRefresh){
            pageIndex = 1;
            showLoading(false);
        }
        showLoading(false);
        ComplaintApi.getComplaintList(pageIndex, pageSize, new ComplaintListCallback(this, isRefresh));
    }

    /**
     * Passes an empty string as the second argument; CancelAfterSaleCallback hides the loading
     * indicator and reloads on success.
     */
    private void cancelAfterSale(String uuid){
        showLoading(false);
        AfterSalesApi.cancelOrderAfter(uuid,"", new CancelAfterSaleCallback(this));
    }

    /**
     * Starts the order receipt confirmation with the given password, which the item listener
     * passes as null; RefundListCallback handles the reply.
     */
    final void requestRefund(String orderId, String password){
        showLoading(false);
        OrderApi.confirmOrderReceiveWithPassword(orderId, password, new RefundListCallback(this));
    }

    private void deleteComplaint(String uuid){
        showLoading(false);
        ComplaintApi.deleteComplaint(uuid, new DeleteComplaintCallback(this));
    }

    /**
     * The loading indicator is shown by RevokeConfirmListener before this call, and
     * RevokeComplaintCallback hides it.
     */
    private void revokeComplaint(String uuid){
        ComplaintApi.cancelComplaint(uuid, new RevokeComplaintCallback(this));
    }

    /**
     * Checks only afterSaleList, so the complaints tab sets its placeholder in
     * ComplaintListCallback. Text is set only for types 1, 2 and 3; any other type keeps the text
     * already in the view.
     */
    final void updateEmptyView() {
            if (afterSaleList.isEmpty()) {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    if(refundType == 1)
                    {
                        emptyText.setText("还没有退货商品哦");
                    }
                    else if (refundType == 2)
                    {
                        emptyText.setText("还没有退款商品哦");
                    }
                    else if (refundType == 3)
                    {
                        emptyText.setText("还没有换货商品哦");
                    }
                }
            } else {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }
            }
    }
}
