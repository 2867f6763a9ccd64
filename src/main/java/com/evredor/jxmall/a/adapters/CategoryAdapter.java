/*
 * Renders an array of category models as a RecyclerView list of text rows and colors the row at
 * selectedIndex differently from the rest. Callers set the array, the selected index and a
 * CategoryListener. Each bind attaches a CategoryItemClickListener that passes taps on the name,
 * with the row position, to that listener. Changing the array or the index only stores the value,
 * so the caller must refresh the adapter to repaint.
 */
package com.evredor.jxmall.a.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Store.Model.CategroyModel;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never indexes it.
     */
    private CategroyModel[] categories;

    /**
     * Starts at 0, so the first row is highlighted until the caller picks another; an index
     * outside the row range highlights no row.
     */
    private int selectedIndex = 0;

    private LayoutInflater inflater;

    /**
     * Package-visible so CategoryItemClickListener reads it when the tap happens, which means a
     * listener set after binding still takes effect.
     */
    CategoryListener listener;

    private Context context;

    public CategoryAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setCategories(CategroyModel[] categories) {
        this.categories = categories;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public CategoryViewHolder createCategoryHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_store_category, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(view);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createCategoryHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.nameView.setText(categories[position].getCategoryName());
        // Both branches set a color because a recycled holder keeps the color of the row it showed
        // before.
        if (position == selectedIndex) {
            viewHolder.nameView
                    .setTextColor(context.getResources().getColor(R.color.navigation_tab_select_color));
        } else {
            viewHolder.nameView
                    .setTextColor(context.getResources().getColor(R.color.pub_item_sub_title_color));
        }
        // A new click object is created on every bind so that it captures this row's position.
        viewHolder.nameView.setOnClickListener(new CategoryItemClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // A null array and an empty array both give zero rows.
        return categories != null && categories.length > 0 ? categories.length : 0;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_store_category_name);
        }

    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    public interface CategoryListener{
        void onItemClick(View v, int position);
    }
}
