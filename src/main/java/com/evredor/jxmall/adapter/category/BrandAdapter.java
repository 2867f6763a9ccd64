/*
 * Shows a list of brands in a RecyclerView, each row with the brand name and an image loaded from
 * the brand's first image URL. Callers hand over the list with setData and may register an
 * OnBrandClickListener. A row's layout gets a BrandClickListener only if a listener is already set
 * when that row is bound, so the listener should be registered before rows are bound.
 */
package com.evredor.jxmall.adapter.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Item.Model.BrandModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<BrandModel> brands;

    /**
     * Package-visible so BrandClickListener can call it directly; while null, newly bound rows get
     * no click handler.
     */
    OnBrandClickListener listener;

    public BrandAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<BrandModel> getBrands() {
        return brands;
    }

    /**
     * Only stores the reference and makes no notify call, so the caller must refresh the
     * RecyclerView for the new list to appear.
     */
    public void setData(List<BrandModel> brands) {
        this.brands = brands;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BrandViewHolder createHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_cate_subtitle, parent, false);
        return new BrandViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BrandViewHolder)holder).subtitleText.setText(brands.get(position).getBrandName());
        ImageLoaderHelper.getInstance().displayImageNoCheck(brands.get(position).getImgUrl1(),((BrandViewHolder)holder).subtitleImage);
        // A recycled holder bound while no listener is set keeps any click handler from its
        // earlier binding, because nothing clears it here.
        if (listener != null) {
            ((BrandViewHolder)holder).subtitleLayout.setOnClickListener(new BrandClickListener(BrandAdapter.this,position));
        }
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or with an empty list, there are zero rows.
        if (brands != null && !brands.isEmpty()) {
            return brands.size();
        }
        return 0;
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout subtitleLayout;
        private ImageView subtitleImage;
        private TextView subtitleText;

        public BrandViewHolder(View itemView) {
            super(itemView);

            subtitleLayout = (LinearLayout) itemView.findViewById(R.id.llay_subtitle);
            subtitleImage = (ImageView) itemView.findViewById(R.id.img_subtitle);
            subtitleText = (TextView) itemView.findViewById(R.id.tv_subtitle);
        }
    }

    public interface OnBrandClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnBrandClickListener listener) {
        this.listener = listener;
    }
}
