/*
 * Holds the views of one processing-record row: operation type, description, time of the action,
 * and an evidence area with three image views. The constructor finds every view once from the
 * inflated row, and the adapter fills them through the getters. No listeners are attached, so any
 * tap on the evidence images has to be wired by the caller.
 */
package com.evredor.jxmall.order.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

/**
 * 描述：处理记录item的ViewHolder
 */

public class RecordViewHolder extends RecyclerView.ViewHolder {
    private TextView                operType;
    private TextView                description;
    private TextView                dealTime;
    /**
     * The evidence layout and its three images have getters but no setters, unlike the three text
     * views above, so these references stay fixed once the holder is constructed.
     */
    private LinearLayout            evidenceLayout;
    private ImageView               evidence1;
    private ImageView               evidence2;
    private ImageView               evidence3;

    /**
     * Each id is looked up once per holder; findViewById returns null for an id the layout lacks,
     * and that only shows up when the adapter uses the view.
     */
    public RecordViewHolder(View itemView) {
        super(itemView);
        operType = (TextView) itemView.findViewById(R.id.item_records_operType);
        description = (TextView) itemView.findViewById(R.id.item_records_description);
        dealTime = (TextView) itemView.findViewById(R.id.item_records_dealTime);
        // The id is used as it stands in the layout resources.
        evidenceLayout = (LinearLayout) itemView.findViewById(R.id.item_ll_ecidence);
        evidence1 = (ImageView) itemView.findViewById(R.id.item_iv_evidence1);
        evidence2 = (ImageView) itemView.findViewById(R.id.item_iv_evidence2);
        evidence3 = (ImageView) itemView.findViewById(R.id.item_iv_evidence3);
    }

    public TextView getOperType() {
        return operType;
    }

    public void setOperType(TextView operType) {
        this.operType = operType;
    }

    public TextView getDescription() {
        return description;
    }

    public void setDescription(TextView description) {
        this.description = description;
    }

    public TextView getDealTime() {
        return dealTime;
    }

    public void setDealTime(TextView dealTime) {
        this.dealTime = dealTime;
    }

    public LinearLayout getEvidenceLayout() {
        return evidenceLayout;
    }

    public ImageView getEvidence1() {
        return evidence1;
    }

    public ImageView getEvidence2() {
        return evidence2;
    }

    public ImageView getEvidence3() {
        return evidence3;
    }
}
