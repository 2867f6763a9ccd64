/*
 * Shows one card per order in a RecyclerView. Each bind fills the store, status, total and freight
 * text and hands the order's detail and discount arrays to OrderViewHolder. Each bind also creates
 * fresh click objects that capture the position and the order. Those objects read
 * groupClickListener or actionListener only when tapped, so both listeners can be set after the
 * list is shown, and a null listener simply swallows taps. bindOrderActions chooses which footer
 * buttons appear, and what they do, from the numeric order state.
 */
package com.evredor.jxmall.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.holder.order.OrderViewHolder;
import com.evredor.sdk.DataCenter.Order.Model.OrderModel;

import java.util.ArrayList;

public class OrderGroupAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor overwrites this initializer, so the list is whatever the caller passed;
     * getItemCount treats null as empty.
     */
    private ArrayList<OrderModel> orders = new ArrayList<>();
    private int orderType;

    /**
     * This field is reassigned on every bind, so it points at the holder bound most recently, not
     * at any particular row.
     */
    private OrderViewHolder currentHolder;
    /**
     * These fields are package-private so that the click classes in this package can read them
     * when a tap happens.
     */
    GroupClickListener groupClickListener;
    OrderActionListener actionListener;

    public OrderGroupAdapter(Context context, int orderType, ArrayList<OrderModel> orders) {
        this.context = context;
        this.orderType = orderType;
        this.orders = orders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_myorder_group, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        currentHolder = (OrderViewHolder) holder;

        final OrderModel order = orders.get(position);
        currentHolder.setDiscounts(order.getDiscountModel());
        currentHolder.setDetails(order.getDetailList());
        currentHolder.getStoreName().setText(order.getStoreName());
        currentHolder.getStoreStatus().setText(order.getOrderStatusName());

        // Only the first card shows the top view. The else branch is needed because a recycled
        // holder may still carry the visible top view from position 0.
        if (position == 0) {
            currentHolder.getTopView().setVisibility(View.VISIBLE);
        } else {
            currentHolder.getTopView().setVisibility(View.GONE);
        }

        currentHolder.getTotalPrice().setText("￥" + order.getPayMoney());
        // This line expects a non-null detail list; for example, three details show "共3件".
        currentHolder.getTotalNum().setText("共" + order.getDetailList().length + "件");
        // For example, an affixation of 10 renders as "(含运费￥10元)".
        currentHolder.getDesc().setText("(含运费￥" + order.getAffixation() + "元)");

        // All three click objects are recreated on every bind, so a recycled holder never keeps
        // the position or order of the card it showed before.
        currentHolder.itemView.setOnClickListener(new GroupRootClickListener(this, position));
        currentHolder.setItemClickListener(new GroupItemClickForwarder(this, position));
        currentHolder.getStoreName().setOnClickListener(new StoreClickListener(this, position, order));

        bindOrderActions(order, currentHolder, position);
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    private void bindOrderActions(OrderModel order, OrderViewHolder holder, final int position) {
        // The order state must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. States 1, 4, 6 and 7 each have their own footer setup, and any
        // other value hides the footer.
        switch (Integer.parseInt(order.getState())) {
            case 1:
                // State 1 puts CancelOrderClickListener on the left button and
                // PayOrderClickListener on the right.
                holder.getBottomLayout().setVisibility(View.VISIBLE);

                holder.getLeftButton().setVisibility(View.VISIBLE);
                holder.getLeftButton().setText("取消订单");
                holder.getLeftButton().setOnClickListener(new CancelOrderClickListener(this, position, order));

                holder.getRightButton().setVisibility(View.VISIBLE);
                holder.getRightButton().setText("立即支付");
                holder.getRightButton().setOnClickListener(new PayOrderClickListener(this, position, order));

                break;
            case 4:
                holder.getBottomLayout().setVisibility(View.GONE);

                holder.getLeftButton().setVisibility(View.GONE);

                holder.getRightButton().setVisibility(View.VISIBLE);
                holder.getRightButton().setText("申请退款");
                break;

            case 6:
                // State 6 puts the logistics button on the left and confirm receipt on the right.
                holder.getBottomLayout().setVisibility(View.VISIBLE);

                holder.getLeftButton().setVisibility(View.VISIBLE);
                holder.getLeftButton().setText("查看物流号");
                holder.getLeftButton().setOnClickListener(new ViewLogisticsClickListener(this, position, order));

                holder.getRightButton().setVisibility(View.VISIBLE);
                holder.getRightButton().setText("确认收货");
                holder.getRightButton().setOnClickListener(new ConfirmReceiptClickListener(this, position, order));
                break;

            case 7:
                // commentState must be non-null. Only the value "1" shows the delete and comment
                // buttons; any other value hides the footer.
                if (order.getCommentState().equals("1")) {
                    holder.getBottomLayout().setVisibility(View.VISIBLE);

                    holder.getLeftButton().setVisibility(View.VISIBLE);
                    holder.getLeftButton().setText("删除订单");
                    holder.getLeftButton().setOnClickListener(new DeleteOrderClickListener(this, position, order));

                    holder.getRightButton().setVisibility(View.VISIBLE);
                    holder.getRightButton().setText("评价订单");
                    holder.getRightButton().setOnClickListener(new CommentOrderClickListener(this, position, order));
                } else {
                    holder.getBottomLayout().setVisibility(View.GONE);
                }

                break;

            default:
                // Only the footer container is hidden; the buttons inside keep whatever visibility
                // they had, which cannot be seen while the footer is gone.
                holder.getBottomLayout().setVisibility(View.GONE);
                break;
        }
    }

    public ArrayList<OrderModel> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<OrderModel> orders) {
        // Swapping the list does not refresh the RecyclerView; a notify call is needed afterwards.
        this.orders = orders;
    }

    /**
     * Receives taps from GroupRootClickListener, StoreClickListener and GroupItemClickForwarder.
     */
    public interface GroupClickListener {
        void onGroupClick(View v, int position);

        void onStoreClick(View v, int position, String storeUuid);

        void onGroupItemClick(View v, int position, int itemPosition);
    }

    /**
     * Receives footer-button taps; each call carries a fixed type number equal to the state case
     * that bound the button.
     */
    public interface OrderActionListener {
        void onPayOrder(View v, int position, String orderId, String orderNo, int orderType);

        void onCancelOrder(View v, int position, String uuid, int orderType);

        void onDeleteOrder(View v, int position, String uuid, int orderType);

        void onConfirmReceipt(View v, int position, String uuid, int orderType);

        void onViewLogistics(View v, int position, String expressNo, int orderType);

        void onOrderAction(View v, int position, OrderModel order, int orderType);
    }

    public GroupClickListener getGroupClickListener() {
        return groupClickListener;
    }

    public void setGroupClickListener(GroupClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }

    public OrderActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(OrderActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
