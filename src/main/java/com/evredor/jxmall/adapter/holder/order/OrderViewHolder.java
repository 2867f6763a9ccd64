/*
 * Holds one order card: header texts, a nested RecyclerView listing the order's line items,
 * totals, two action buttons and a bottom bar. The constructor builds the nested list's layout
 * manager and DetailListAdapter. It routes the adapter's item clicks through an OrderClickRelay,
 * which reads this holder's itemClickListener at click time. Binding code then pushes data in with
 * setDiscounts and setDetails, which store the arrays and hand non-empty ones to the adapter; only
 * setDetails triggers a redraw.
 */
package com.evredor.jxmall.adapter.holder.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter2.DetailListAdapter;
import com.evredor.jxmall.view.WrapContentLinearLayoutManager;
import com.evredor.sdk.DataCenter.Order.Model.DetailList;
import com.evredor.sdk.DataCenter.Order.Model.DiscountModel;

public class OrderViewHolder extends RecyclerView.ViewHolder {

    private View topView;
    private TextView storeName;
    private TextView storeStatus;

    private RecyclerView itemRecyclerView;
    private DetailListAdapter itemAdapter;

    private TextView totalNum;
    private TextView totalPrice;
    private TextView desc;

    private TextView leftButton;
    private TextView rightButton;
    private RelativeLayout bottomLayout;

    public interface OrderItemClickListener {
        public void onItemClick(View v, int position);
    }

    /**
     * This is package-private so OrderClickRelay can read it on every click. A listener set after
     * construction therefore still receives clicks, and null means clicks are dropped.
     */
    OrderItemClickListener itemClickListener;

    private DetailList[] details;
    private DiscountModel[] discounts;


    public OrderViewHolder(View itemView, Context context) {
        super(itemView);
        topView = itemView.findViewById(R.id.top_view);
        storeName = (TextView) itemView.findViewById(R.id.order_store_name);
        storeStatus = (TextView) itemView.findViewById(R.id.order_store_status);
        itemRecyclerView = (RecyclerView) itemView.findViewById(R.id.item_recycler_view);
        itemRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));

        // Both arrays are still null here because no setter has run yet. The adapter only gets
        // real data later, through setDetails and setDiscounts.
        itemAdapter = new DetailListAdapter(context, details, discounts);
        itemRecyclerView.setAdapter(itemAdapter);
        itemRecyclerView.setHasFixedSize(true);


        totalNum = (TextView) itemView.findViewById(R.id.order_total_num);
        totalPrice = (TextView) itemView.findViewById(R.id.order_total_price);
        desc = (TextView) itemView.findViewById(R.id.order_desc);
        leftButton = (TextView) itemView.findViewById(R.id.btn_left);
        rightButton = (TextView) itemView.findViewById(R.id.btn_right);
        bottomLayout = (RelativeLayout) itemView.findViewById(R.id.bottom_layout);

        // The relay is installed once, on the adapter built above; an adapter swapped in with
        // setDetailAdapter does not get it.
        itemAdapter.setItemClickListener(new OrderClickRelay(this));
    }

    public TextView getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(TextView totalNum) {
        this.totalNum = totalNum;
    }

    public TextView getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(TextView totalPrice) {
        this.totalPrice = totalPrice;
    }

    public TextView getDesc() {
        return desc;
    }

    public void setDesc(TextView desc) {
        this.desc = desc;
    }

    public OrderItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OrderItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public View getTopView() {
        return topView;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    public RecyclerView getItemRecyclerView() {
        return itemRecyclerView;
    }

    public void setItemRecyclerView(RecyclerView itemRecyclerView) {
        this.itemRecyclerView = itemRecyclerView;
    }

    public TextView getStoreName() {
        return storeName;
    }

    public void setStoreName(TextView storeName) {
        this.storeName = storeName;
    }

    public TextView getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(TextView storeStatus) {
        this.storeStatus = storeStatus;
    }

    public DetailListAdapter getItemAdapter() {
        return itemAdapter;
    }

    /**
     * Only the field changes. The nested RecyclerView keeps showing the constructor's adapter,
     * while later setDetails and setDiscounts calls go to this new one.
     */
    public void setDetailAdapter(DetailListAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
    }

    public DetailList[] getDetails() {
        return details;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public void setLeftButton(TextView leftButton) {
        this.leftButton = leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public RelativeLayout getBottomLayout() {
        return bottomLayout;
    }

    public void setBottomLayout(RelativeLayout bottomLayout) {
        this.bottomLayout = bottomLayout;
    }

    public void setRightButton(TextView rightButton) {
        this.rightButton = rightButton;
    }

    /**
     * details must be non-null, since its length is read directly. An empty array updates the
     * field but leaves the adapter's previous rows in place and sends no notification.
     */
    public void setDetails(DetailList[] details) {
        this.details = details;

        if (details.length > 0) {
            itemAdapter.setDetails(details);
            itemAdapter.notifyDataSetChanged();
        }

    }

    public DiscountModel[] getDiscounts() {
        return discounts;
    }

    /**
     * The same non-null rule as setDetails applies, but no notifyDataSetChanged is sent, so new
     * discounts show only after a later refresh. Calling this before setDetails lets that call's
     * notification cover both.
     */
    public void setDiscounts(DiscountModel[] discounts) {
        this.discounts = discounts;
        if (discounts.length > 0) {
            itemAdapter.setDiscountModels(discounts);
        }
    }
}
