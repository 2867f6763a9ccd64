/*
 * Binds service log entries into rows that show the deal time, the description and the operation
 * type name, plus up to three evidence images. Evidence is checked in a chain: the second URL is
 * looked at only when the first is non-empty, and the third only when the second is. While
 * binding, the adapter also writes onto the model the picture models for the images shown and
 * their count. Clicks on those images pass the row position to the listener.
 */
package com.evredor.jxmall.aftersales;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.order.holder.RecordViewHolder;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterServiceLogModel;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class ServiceLogAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so the picture click listeners can read it; they skip the call while it is
     * null.
     */
    OnServiceLogActionListener listener;
    private Context context;
    private List<OrderAfterServiceLogModel> logs = new ArrayList<>();
    private RecordViewHolder holder;

    public ServiceLogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_records_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        holder = (RecordViewHolder) viewHolder;
        OrderAfterServiceLogModel model = logs.get(position);
        holder.getDealTime().setText(model.getDealTime());
        holder.getDescription().setText(model.getDescription());
        holder.getOperType().setText(model.getOperTypeName());
        // A fresh list is built on every bind, so rebinding the same entry replaces the model's
        // pictures instead of adding to them.
        EvaluationPictureModel pictureModel = new EvaluationPictureModel();
        ArrayList<EvaluationPictureModel> picModels = new ArrayList<>();
        // For example, with URLs 1 and 2 set and URL 3 empty, there are two picture models and
        // picLength is 2, images 1 and 2 show and image 3 is GONE. If URL 1 is empty, URLs 2 and 3
        // are ignored and the whole evidence layout is hidden.
        if (model.getEvidence1Url() != null && model.getEvidence1Url().length() > 0) {
            holder.getEvidenceLayout().setVisibility(View.VISIBLE);
            holder.getEvidence1().setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().loadImageIfWifi(model.getEvidence1Url(), holder.getEvidence1());
            pictureModel.setPicUrl(model.getEvidence1Url());
            picModels.add(pictureModel);
            model.setPictureModels(picModels);
            model.setPicLength(1);
            // Click listeners are attached only to images that are shown; a GONE image takes no
            // clicks.
            holder.getEvidence1().setOnClickListener(new FirstPictureClickListener(this, position));

            if (model.getEvidence2Url() != null && model.getEvidence2Url().length() > 0) {
                holder.getEvidenceLayout().setVisibility(View.VISIBLE);
                holder.getEvidence2().setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().loadImageIfWifi(model.getEvidence2Url(), holder.getEvidence2());
                pictureModel = new EvaluationPictureModel();
                pictureModel.setPicUrl(model.getEvidence2Url());
                picModels.add(pictureModel);
                model.setPictureModels(picModels);
                model.setPicLength(2);
                holder.getEvidence2().setOnClickListener(new SecondPictureClickListener(this, position));

                if (model.getEvidence3Url() != null && model.getEvidence3Url().length() > 0) {
                    holder.getEvidence3().setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().loadImageIfWifi(model.getEvidence3Url(), holder.getEvidence3());
                    pictureModel = new EvaluationPictureModel();
                    pictureModel.setPicUrl(model.getEvidence3Url());
                    picModels.add(pictureModel);
                    model.setPictureModels(picModels);
                    model.setPicLength(3);
                    holder.getEvidence3().setOnClickListener(new ThirdPictureClickListener(this, position));
                } else {
                    // Later images are hidden in each shorter case so that a reused holder does
                    // not keep images from an earlier entry.
                    holder.getEvidence3().setVisibility(View.GONE);
                }
            } else {
                holder.getEvidence2().setVisibility(View.GONE);
                holder.getEvidence3().setVisibility(View.GONE);
            }
        } else {
            holder.getEvidenceLayout().setVisibility(View.GONE);
            holder.getEvidence1().setVisibility(View.GONE);
            holder.getEvidence2().setVisibility(View.GONE);
            holder.getEvidence3().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null list and an empty list both give zero rows.
        if (logs != null && logs.size() > 0) {
            count = logs.size();
        }
        return count;
    }

    /**
     * Extends View.OnClickListener, so an implementer must also supply onClick(View).
     */
    public interface OnServiceLogActionListener extends View.OnClickListener {
        void onFirstPictureClick(int position);
        void onSecondPictureClick(int position);
        void onThirdPictureClick(int position);
    }

    public List<OrderAfterServiceLogModel> getLogs() {
        return logs;
    }

    /**
     * Keeps the caller's list object as the adapter's data.
     */
    public void setLogs(List<OrderAfterServiceLogModel> logs) {
        this.logs = logs;
    }

    public OnServiceLogActionListener getListener() {
        return listener;
    }

    public void setListener(OnServiceLogActionListener listener) {
        this.listener = listener;
    }
}
