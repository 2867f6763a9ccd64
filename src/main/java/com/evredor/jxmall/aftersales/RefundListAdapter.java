/*
 * Binds a RecyclerView of either complaints or after-sale services, picked once by the listType
 * given to the constructor; getItemCount and onBindViewHolder make the same choice. Each bind
 * parses the entry's state string to an int and lets showComplaintButtons or showAfterSaleButtons
 * set which row buttons are visible. It then fills the store, status, image, name, spec and price,
 * and attaches fresh click listeners that hold this adapter and the bind position. Those listeners
 * read the package-visible listener field when clicked. The holder field holds the row being
 * bound, and the helper methods read it, so they are called only inside onBindViewHolder after it
 * is set.
 */
package com.evredor.jxmall.aftersales;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.aftersales.RefundItemClickListener;
import com.evredor.jxmall.order.holder.RefundViewHolder;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterSaleServiceMainModel;
import com.evredor.sdk.DataCenter.Complaint.Model.ComplaintsModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RefundListAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so the click listener classes in this package can read it at click time;
     * they skip the call while it is null.
     */
    OnRefundActionListener listener;
    private Context context;
    // -1 shows the complaints list; 1, 2 and 3 show after-sale service lists
    private int listType;
    /**
     * At least one integer digit and exactly two decimals: 3 formats as "3.00", 12.5 as "12.50"
     * and 0.456 as "0.46".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("######0.00");
    /**
     * Replaced as a whole by its setter; of the two lists, only the one matching listType is ever
     * read.
     */
    private ArrayList<OrderAfterSaleServiceMainModel> afterSaleServiceList = new ArrayList<>();
    private ArrayList<ComplaintsModel> complaintsList = new ArrayList<>();
    /**
     * Set at the start of each bind and read by showAfterSaleButtons, showComplaintButtons and
     * bindClickListeners, which all act on this row.
     */
    private RefundViewHolder holder;

    /**
     * listType has no setter, so one adapter shows only one kind of list for its whole life.
     */
    public RefundListAdapter(Context context, int listType) {
        this.context = context;
        this.listType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params while RecyclerView adds the view itself.
        return new RefundViewHolder(LayoutInflater.from(context).inflate(R.layout.item_refund_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        holder = (RefundViewHolder) viewHolder;
        if (listType == -1) {
            // A null complaint skips every data field below, yet its click listeners are still
            // bound after the branch.
            if (complaintsList.get(position) != null && complaintsList.size() > 0) {
                // The state string must hold an int; a non-numeric value makes Integer.parseInt
                // throw NumberFormatException.
                int state = Integer.parseInt(complaintsList.get(position).getState());
                showComplaintButtons(state);
                // The store name falls back to an empty string when the complaint has no getOmm
                // model.
                holder.getStoreName().setText(complaintsList.get(position).getOmm() != null ? complaintsList.get(position).getOmm().getStoreName() : "");
                holder.getStoreStatus().setText(complaintsList.get(position).getStateShowName());
                ImageLoaderHelper.getInstance().displayImageNoCheck(complaintsList.get(position).
                        getPim().getProductImage().getCenterImageUrl(), holder.getItemImage());
                holder.getItemName().setText(complaintsList.get(position).getPim().getProductMain().getProductName());
                holder.getItemSku().setText(complaintsList.get(position).getOdm().getSpecValue());
                // The pay money string is parsed to a double and shown with two decimals, so "25"
                // becomes "25.00".
                holder.getTotalPrice().setText(moneyFormat.format(Double.parseDouble(complaintsList.get(position).getOdm().getPayMoney())));
            }
        } else {
            // The store, status and buttons come from the entry itself. The image, name, spec and
            // price come from the first detail's order line only, and are cleared when there is none.
            int state = Integer.parseInt(afterSaleServiceList.get(position).getState());
            // The same parse rule as for the complaint state applies: a non-numeric state throws.
            showAfterSaleButtons(state);
            holder.getStoreName().setText(afterSaleServiceList.get(position).getStoreName());
            holder.getStoreStatus().setText(afterSaleServiceList.get(position).getStatusName());
            if (afterSaleServiceList.get(position).getDetailModelList() != null && afterSaleServiceList.get(position).getDetailModelList().length > 0) {
                OrderDetailModel orderDetailModel = afterSaleServiceList.get(position).getDetailModelList()[0].getOd();
                // Made visible again because a reused holder may still have the image hidden by
                // the else branch below, left from an earlier entry with no details.
                holder.getItemImage().setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().displayImageNoCheck(orderDetailModel.getProductMainImageUrl(), holder.getItemImage());
                holder.getItemName().setText(orderDetailModel.getProductName());
                holder.getItemSku().setText(orderDetailModel.getSpecValue());
                holder.getTotalPrice().setText(moneyFormat.format(Double.parseDouble(orderDetailModel.getPayMoney())));
            } else {
                // INVISIBLE rather than GONE keeps the image's space, so the row layout does not
                // shift for an entry without details.
                holder.getItemImage().setVisibility(View.INVISIBLE);
                holder.getItemName().setText("");
                holder.getItemSku().setText("");
                holder.getTotalPrice().setText("");
            }
        }
        // Runs for both list types, and for a null complaint too.
        bindClickListeners(position);
    }

    @Override
    public int getItemCount() {
        return listType == -1 ? complaintsList.size() : afterSaleServiceList.size();
    }

    /**
     * Each view gets a new listener holding this position. Look maps to onFirstButtonClick, Undo
     * to onLastButtonClick, Delete to onSecondButtonClick, store name to onStoreClick, product
     * area to onRowActionClick, Red to onCancelClick, Left to onDetailClick, Center to
     * onTrailingClick and Confirm to onMainButtonClick. Listeners are set even on buttons that the
     * show methods hid, but a GONE view takes no clicks.
     */
    private void bindClickListeners(int position) {
        holder.getBtnLook().setOnClickListener(new FirstButtonClickListener(this, position));
        holder.getBtnUndo().setOnClickListener(new LastButtonClickListener(this, position));
        holder.getBtnDelete().setOnClickListener(new SecondButtonClickListener(this, position));

        holder.getStoreName().setOnClickListener(new StoreClickListener(this, position));
        holder.getProductContent().setOnClickListener(new RowActionClickListener(this, position));
        holder.getBtnRed().setOnClickListener(new CancelClickListener(this, position));
        holder.getBtnLeft().setOnClickListener(new DetailClickListener(this, position));
        holder.getBtnCenter().setOnClickListener(new TrailingClickListener(this, position));
        // The right button uses a listener class from another package, built from this adapter and
        // the position like the others.
        holder.getBtnRight().setOnClickListener(new RefundItemClickListener(this, position));
        holder.getBtnConfirm().setOnClickListener(new MainButtonClickListener(this, position));
    }

    // Shows the buttons that fit the after-sale service state and the list type
    private void showAfterSaleButtons(int state) {
        // Each case sets Left, Look, Center, Red, Confirm and Right, while Undo and Delete are
        // left to the complaint method; listType never changes, so one adapter uses only one of
        // the two methods. A state outside 1 to 11 matches no case and leaves the buttons as the
        // reused holder last had them.
        switch (state) {
            // Left, Look and Center show; the rest hide.
            case 1:
                holder.getBtnLeft().setVisibility(View.VISIBLE);
                holder.getBtnLook().setVisibility(View.VISIBLE);
                holder.getBtnCenter().setVisibility(View.VISIBLE);
                holder.getBtnRed().setVisibility(View.GONE);
                holder.getBtnConfirm().setVisibility(View.GONE);
                holder.getBtnRight().setVisibility(View.GONE);
                break;
            case 2:
                holder.getBtnLook().setVisibility(View.VISIBLE);
                // Red shows for list types 1 and 3 and hides for 2; any other listType leaves Red
                // as it was. For example, state 2 in type 1 shows only Look and Red.
                if (listType == 2) {
                    holder.getBtnRed().setVisibility(View.GONE);
                } else if (listType == 1) {
                    holder.getBtnRed().setVisibility(View.VISIBLE);
                } else if (listType == 3) {
                    holder.getBtnRed().setVisibility(View.VISIBLE);
                }

                holder.getBtnLeft().setVisibility(View.GONE);
                holder.getBtnCenter().setVisibility(View.GONE);
                holder.getBtnConfirm().setVisibility(View.GONE);
                holder.getBtnRight().setVisibility(View.GONE);
                break;
            case 3:
                // Look hides in list type 2 and shows in types 1 and 3, so in type 2 state 3 shows
                // none of the six buttons.
                if (listType == 2) {
                    holder.getBtnLook().setVisibility(View.GONE);
                } else if (listType == 1) {
                    holder.getBtnLook().setVisibility(View.VISIBLE);
                } else if (listType == 3) {
                    holder.getBtnLook().setVisibility(View.VISIBLE);
                }

                holder.getBtnLeft().setVisibility(View.GONE);
                holder.getBtnCenter().setVisibility(View.GONE);
                holder.getBtnRed().setVisibility(View.GONE);
                holder.getBtnConfirm().setVisibility(View.GONE);
                holder.getBtnRight().setVisibility(View.GONE);
                break;
            case 4:
                // Look only.
                holder.getBtnLook().setVisibility(View.VISIBLE);
                holder.getBtnLeft().setVisibility(View.GONE);
                holder.getBtnCenter().setVisibility(View.GONE);
                holder.getBtnRed().setVisibility(View.GONE);
                holder.getBtnConfirm().setVisibility(View.GONE);
                holder.getBtnRight().setVisibility(View.GONE);
                break;
            case 5:
                // Left, Look, Center and Right all show; this is the only state that shows Right.
                holder.getBtnLeft().setVisibility(View.VISIBLE);
                holder.getBtnLook().setVisibility(View.VISIBLE);
                holder.getBtnCenter().setVisibility(View.VISIBLE);
                holder.getBtnRight().setVisibility(View.VISIBLE);
                holder.getBtnRed().setVisibility(View.GONE);
                holder.getBtnConfirm().setVisibility(View.GONE);
                break;
            case 6:
                // Left and Look show; cases 6 and 7 are the same.
                holder.getBtnLeft().setVisibility(View.VISIBLE);
                holder.getBtnLook().setVisibility(View.VISIBLE);
                holder.getBtnCenter().setVisibility(View.GONE);
                holder.getBtnRed().setVisibility(View.GONE);
                holder.getBtnConfirm().setVisibility(View.GONE);
                holder.getBtnRight().setVisibility(View.GONE);
                break;
            case 7:
                holder.getBtnLeft().setVisibility(View.VISIBLE);
                holder.getBtnLook().setVisibility(View.VISIBLE);
                holder.getBtnCenter().setVisibility(View.GONE);
                holder.getBtnRed().setVisibility(View.GONE);
                holder.getBtnConfirm().setVisibility(View.GONE);
                holder.getBtnRight().setVisibility(View.GONE);
                break;
            case 8:
                holder.getBtnLook().setVisibility(View.VISIBLE);
                // Same rule as case 2.
                if (listType == 2) {
                    holder.getBtnRed().setVisibility(View.GONE);
                } else if (listType == 1) {
                    holder.getBtnRed().setVisibility(View.VISIBLE);
                } else if (listType == 3) {
                    holder.getBtnRed().setVisibility(View.VISIBLE);
                }

                holder.getBtnLeft().setVisibility(View.GONE);
                holder.getBtnCenter().setVisibility(View.GONE);
                holder.getBtnConfirm().setVisibility(View.GONE);
                holder.getBtnRight().setVisibility(View.GONE);
                break;
            case 9:
                // Cases 9 and 10 match case 4, showing Look only.
                holder.getBtnLook().setVisibility(View.VISIBLE);
                holder.getBtnLeft().setVisibility(View.GONE);
                holder.getBtnCenter().setVisibility(View.GONE);
                holder.getBtnRed().setVisibility(View.GONE);
                holder.getBtnConfirm().setVisibility(View.GONE);
                holder.getBtnRight().setVisibility(View.GONE);
                break;
            case 10:
                holder.getBtnLook().setVisibility(View.VISIBLE);
                holder.getBtnLeft().setVisibility(View.GONE);
                holder.getBtnCenter().setVisibility(View.GONE);
                holder.getBtnRed().setVisibility(View.GONE);
                holder.getBtnConfirm().setVisibility(View.GONE);
                holder.getBtnRight().setVisibility(View.GONE);
                break;
            case 11:
                // Confirm hides in every listed type, and Look follows the case 3 rule, so in type
                // 2 none of the six is shown.
                if (listType == 2) {
                    holder.getBtnLook().setVisibility(View.GONE);
                    holder.getBtnConfirm().setVisibility(View.GONE);
                } else if (listType == 1) {
                    holder.getBtnLook().setVisibility(View.VISIBLE);
                    holder.getBtnConfirm().setVisibility(View.GONE);
                } else if (listType == 3) {
                    holder.getBtnLook().setVisibility(View.VISIBLE);
                    holder.getBtnConfirm().setVisibility(View.GONE);
                }
                holder.getBtnLeft().setVisibility(View.GONE);
                holder.getBtnCenter().setVisibility(View.GONE);
                holder.getBtnRed().setVisibility(View.GONE);
                holder.getBtnRight().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets only Look, Delete and Undo: states 0 and 2 show Look and Delete, state 1 shows Look and
     * Undo, and any other state leaves them unchanged.
     */
    private void showComplaintButtons(int state) {
        switch (state) {
            case 0:
                holder.getBtnLook().setVisibility(View.VISIBLE);
                holder.getBtnDelete().setVisibility(View.VISIBLE);
                holder.getBtnUndo().setVisibility(View.GONE);
                break;
            case 1:
                holder.getBtnLook().setVisibility(View.VISIBLE);
                holder.getBtnDelete().setVisibility(View.GONE);
                holder.getBtnUndo().setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.getBtnLook().setVisibility(View.VISIBLE);
                holder.getBtnDelete().setVisibility(View.VISIBLE);
                holder.getBtnUndo().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Extends View.OnClickListener, so an implementer must also supply onClick(View) besides the
     * positional callbacks.
     */
    public interface OnRefundActionListener extends View.OnClickListener {
        void onFirstButtonClick(View view, int position);
        void onSecondButtonClick(View view, int position);
        void onMainButtonClick(View view, int position);
        void onStoreClick(View view, int position);
        void onRowActionClick(View view, int position);
        void onCancelClick(View view, int position);
        void onDetailClick(View view, int position);
        void onTrailingClick(View view, int position);
        void onFooterClick(View view, int position);
        void onLastButtonClick(View view, int position);
    }

    public OnRefundActionListener getListener() {
        return listener;
    }

    public void setListener(OnRefundActionListener listener) {
        this.listener = listener;
    }

    public ArrayList<OrderAfterSaleServiceMainModel> getAfterSaleServiceList() {
        return afterSaleServiceList;
    }

    /**
     * Stores the caller's list object; the RecyclerView must be notified for the rows to change.
     */
    public void setAfterSaleServiceList(ArrayList<OrderAfterSaleServiceMainModel> afterSaleServiceList) {
        this.afterSaleServiceList = afterSaleServiceList;
    }

    public ArrayList<ComplaintsModel> getComplaintsList() {
        return complaintsList;
    }

    public void setComplaintsList(ArrayList<ComplaintsModel> complaintsList) {
        this.complaintsList = complaintsList;
    }
}
