/*
 * Holds the views of one coupon row in a RecyclerView list. The constructor looks up a status
 * container and three text views once, and the adapter reads and swaps them through the getters
 * and setters.
 */
package com.evredor.jxmall.a.q.coupon;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

@SuppressLint("ValidFragment")
public class CouponViewHolder extends RecyclerView.ViewHolder
{
    private TextView descText;
    private TextView priceText;
    private TextView limitText;
    private LinearLayout statusLayout;

    /**
     * Each lookup runs once per holder, not once per bind. findViewById returns null when the
     * inflated layout lacks an id, and the cast passes null through, so a missing view shows up
     * later as a NullPointerException in the caller.
     */
    public CouponViewHolder(View itemView)
    {
        super(itemView);
        statusLayout = (LinearLayout) itemView.findViewById(R.id.linear_status);
        descText = (TextView) itemView.findViewById(R.id.coupon_desc);
        priceText = (TextView) itemView.findViewById(R.id.coupon_price);
        limitText = (TextView) itemView.findViewById(R.id.coupon_limit);
    }

    public LinearLayout getStatusLayout()
    {
        return statusLayout;
    }

    public void setStatusLayout(LinearLayout layout)
    {
        statusLayout = layout;
    }

    public TextView getDescText()
    {
        return descText;
    }

    public void setDescText(TextView descText)
    {
        this.descText = descText;
    }

    public TextView getPriceText()
    {
        return priceText;
    }

    public void setPriceText(TextView priceText)
    {
        this.priceText = priceText;
    }

    public TextView getLimitText()
    {
        return limitText;
    }

    public void setLimitText(TextView limitText)
    {
        this.limitText = limitText;
    }
}
