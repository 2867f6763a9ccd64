/*
 * Binds an array of store coupon models to RecyclerView rows that show the type name, the
 * denomination and the validity range, each with a get button. Each bind attaches a
 * CouponItemClickListener, which passes taps on the button and the row position to the
 * CouponListener read from this adapter at tap time. setCoupons only stores the array, so the
 * caller must notify the adapter afterwards.
 */
package com.evredor.jxmall.a.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Store.Model.StoreCouponModel;
import com.evredor.sdk.util.AppInstallChecker;

public class CouponAdapter extends RecyclerView.Adapter {

    private Context context;

    private StoreCouponModel[] coupons;

    CouponListener listener;

    public CouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row's layout parameters come
        // from the RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_list_to_get, parent, false);
        CouponViewHolder holder = new CouponViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        StoreCouponModel coupon = coupons[position];

        viewHolder.descView.setText(coupon.getCouponTypeName());
        viewHolder.priceView.setText("¥"+coupon.getDenomination());
        // The tag is hidden on every bind, and nothing in this adapter makes it visible.
        viewHolder.limitTag.setVisibility(View.GONE);

        // Both timestamps go through the shared formatDate helper and have their dashes turned
        // into dots. The dash added on the next line is then the only dash left, and it separates
        // the start from the end.
        String startTm = AppInstallChecker.formatDate(coupon.getStartTime()).replace("-", ".");
        String endTm = AppInstallChecker.formatDate(coupon.getEndTime()).replace("-", ".");

        viewHolder.limitView.setText(startTm + "-" + endTm);

        viewHolder.getButton.setOnClickListener(new CouponItemClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // A null array means no rows.
        return coupons == null ? 0 : coupons.length;
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        private TextView limitTag;
        private LinearLayout statusLayout;
        private TextView descView;
        private TextView priceView;
        private TextView limitView;
        private TextView getButton;

        public CouponViewHolder(View itemView) {
            super(itemView);
            limitTag = (TextView) itemView.findViewById(R.id.limit_tag);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.linear_status);
            descView = (TextView) itemView.findViewById(R.id.coupon_desc);
            priceView = (TextView) itemView.findViewById(R.id.coupon_price);
            limitView = (TextView) itemView.findViewById(R.id.coupon_limit);
            getButton = (TextView) itemView.findViewById(R.id.get);
        }

    }

    public interface CouponListener{
        void onItemClick(View v,int position);
    }

    public CouponListener getListener() {
        return listener;
    }

    public void setListener(CouponListener listener) {
        this.listener = listener;
    }

    public StoreCouponModel[] getCoupons() {
        return coupons;
    }

    public void setCoupons(StoreCouponModel[] coupons) {
        this.coupons = coupons;
    }
}
