/*
 * Lists the subcategories of one category as text rows in a RecyclerView. The array is set through
 * setSubCates, and each row shows the subcategory's name. While an OnSubCategoryClickListener is
 * registered, the bound row's text view gets a SubCategoryClickListener that reports the tapped
 * position back through it.
 */
package com.evredor.jxmall.adapter.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Item.Model.CateModel;

public class SubCategoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private CateModel.SubCateModel[] subCates;

    /**
     * Package-visible so SubCategoryClickListener can call it; while null, newly bound rows get no
     * click handling.
     */
    OnSubCategoryClickListener listener;

    public SubCategoryAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public CateModel.SubCateModel[] getSubCates() {
        return subCates;
    }

    /**
     * No notify call is made here, so the caller refreshes the RecyclerView after changing the
     * array.
     */
    public void setSubCates(CateModel.SubCateModel[] subCates) {
        this.subCates = subCates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SubCategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_cate_subtitle_text, parent, false);
        return new SubCategoryViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SubCategoryViewHolder) holder).titleText.setText(subCates[position].getCategoryName());
        // Checked at bind time, so a listener registered after rows are bound only takes effect
        // once those rows are bound again.
        if (listener != null) {
            ((SubCategoryViewHolder) holder).titleText.setOnClickListener(new SubCategoryClickListener(SubCategoryAdapter.this,position));
        }
    }

    @Override
    public int getItemCount() {
        // A null array, as before setSubCates is called, gives zero rows, and so does an empty
        // one.
        return subCates != null ? subCates.length : 0;
    }

    class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_subtitle_onlytext);
        }
    }

    public interface OnSubCategoryClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnSubCategoryClickListener(OnSubCategoryClickListener listener) {
        this.listener = listener;
    }
}
