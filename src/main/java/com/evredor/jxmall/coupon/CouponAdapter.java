/*
 * Shows one of three coupon lists in a RecyclerView, chosen by tabIndex: 0 shows valid coupons, 1
 * shows invalid ones, and binding treats any other value as expired. The caller fills the lists
 * through the setters, sets the tab, and then has to refresh the adapter itself, because no setter
 * notifies the RecyclerView. Every row uses the same item layout. Binding picks the background and
 * the source list from the tab, fills in the price, date range and type name, and passes taps to
 * the CouponClickListener with the row position and the current tab.
 */
package com.evredor.jxmall.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.a.q.coupon.CouponViewHolder;
import com.evredor.sdk.DataCenter.User.Model.CouponModel;
import com.evredor.sdk.util.AppInstallChecker;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter {

    /**
     * Values stored in tabIndex; the tab also reaches the listener as its type argument.
     */
    public static final int VIEW_TYPE_VALID = 0;
    public static final int VIEW_TYPE_INVALID = 1;
    public static final int VIEW_TYPE_EXPIRED = 2;

    private CouponViewHolder holder;
    /**
     * Taps are ignored while this is null; it is read at click time, so setting it after binding
     * still takes effect.
     */
    CouponClickListener itemListener;
    private Context context;

    /**
     * Each list starts empty, so the count is 0 before any data is set. The setters store the
     * caller's list itself, so later changes to that list show up on the next refresh.
     */
    private List<CouponModel> validCoupons = new ArrayList<>();
    private List<CouponModel> invalidCoupons = new ArrayList<>();
    private List<CouponModel> expiredCoupons = new ArrayList<>();

    /**
     * Picks which list is counted and bound; it is not a RecyclerView view type, and
     * onCreateViewHolder ignores its viewType argument.
     */
    int tabIndex = 0;

    public interface CouponClickListener {
        void onCouponAction(View view, int itemPosition, int type);
    }

    public CouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        holder = new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        holder = (CouponViewHolder) viewHolder;

        CouponModel model = null;

        // Tab 0 uses the valid background; tab 1 and every other value share the invalid
        // background, and values other than 0 or 1 read from expiredCoupons. The position has to
        // lie inside the chosen list, which getItemCount ensures for tabs 0 to 2.
        if (tabIndex == VIEW_TYPE_VALID) {
            holder.getStatusLayout().setBackground(context.getResources().getDrawable(R.mipmap.item_coupon_valid));
            model = validCoupons.get(position);
        } else if (tabIndex == VIEW_TYPE_INVALID) {
            holder.getStatusLayout().setBackground(context.getResources().getDrawable(R.mipmap.item_coupon_invalid));
            model = invalidCoupons.get(position);
        } else {
            holder.getStatusLayout().setBackground(context.getResources().getDrawable(R.mipmap.item_coupon_invalid));
            model = expiredCoupons.get(position);
        }

        if (model != null) {
            holder.getPriceText().setText("￥" + model.getMoney());
            // Dashes in each formatted date become dots, and a single dash then joins the begin
            // and end dates.
            holder.getLimitText().setText(AppInstallChecker.formatDate(model.getBeginTime()).replace("-", ".") + "-" + AppInstallChecker.formatDate(model.getEndTime()).replace("-", "."));
            holder.getDescText().setText(model.getCouponTypeName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // The position is captured at bind time, but tabIndex is read when the tap
                        // happens.
                        itemListener.onCouponAction(v, position, tabIndex);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A tab value outside 0 to 2, or a list set to null, gives a count of 0.
        if (tabIndex == VIEW_TYPE_VALID) {
            if (validCoupons != null)
                return validCoupons.size();
        } else if (tabIndex == VIEW_TYPE_INVALID) {
            if (invalidCoupons != null)
                return invalidCoupons.size();
        } else if (tabIndex == VIEW_TYPE_EXPIRED){
            if (expiredCoupons != null)
                return expiredCoupons.size();
        }

        return 0;
    }

    public List<CouponModel> getExpiredCoupons() {
        return expiredCoupons;
    }

    public void setExpiredCoupons(List<CouponModel> expiredCoupons) {
        this.expiredCoupons = expiredCoupons;
    }

    public List<CouponModel> getInvalidCoupons() {
        return invalidCoupons;
    }

    public void setInvalidCoupons(List<CouponModel> invalidCoupons) {
        this.invalidCoupons = invalidCoupons;
    }

    public List<CouponModel> getValidCoupons() {
        return validCoupons;
    }

    public void setValidCoupons(List<CouponModel> validCoupons) {
        this.validCoupons = validCoupons;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Changing the tab does not redraw anything; the caller must call notifyDataSetChanged or
     * similar afterwards.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public CouponClickListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(CouponClickListener itemListener) {
        this.itemListener = itemListener;
    }
}
