/*
 * Binds an array of HomeDataNavigation entries to a RecyclerView, with one grid cell per entry
 * showing that entry's image and name. Each bound cell gets a CateItemClickListener that holds its
 * entry and, at click time, forwards it to whatever CateClickListener the adapter holds then.
 * setNavigations swaps the array and refreshes the list, and until it is called the list is empty.
 */
package com.evredor.jxmall.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.a.q.home.CategoryViewHolder;
import com.evredor.jxmall.a.q.home.CategoryGridViewHolder;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataNavigation;
import com.evredor.sdk.Network.ImageLoaderHelper;

public class CateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    CateClickListener listener;
    private Context context;
    private CategoryViewHolder cateViewHolder;
    private HomeDataNavigation[] navigations;

    public CateAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view =	LayoutInflater.from(context).inflate(R.layout.item_home_grid_cate, viewGroup, false);
        // The field only remembers the most recently created holder; onBindViewHolder works on the
        // holder passed to it.
        cateViewHolder =  new CategoryViewHolder(view);
        return cateViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        cateViewHolder = (CategoryViewHolder)viewHolder;
        HomeDataNavigation navigation = getNavigation(position);
        // The click listener is attached before the null check, so a cell with no entry still
        // forwards clicks, passing a null navigation.
        cateViewHolder.getContainer().setOnClickListener(new CateItemClickListener(this , navigation));
        if(navigation != null ){
            String iconUrl = navigation.getImgUrl();
            ImageLoaderHelper.getInstance().displayImageNoCheck(iconUrl, cateViewHolder.getIcon());
            cateViewHolder.getTitleText().setText(navigation.getNavName());
        }
    }

    @Override
    public int getItemCount() {
        return navigations != null ? navigations.length : 0;
    }

    public HomeDataNavigation getNavigation(int position) {
        // Indexes the array directly, so position must be below getItemCount().
        return navigations != null ? navigations[position] : null;
    }

    public CateClickListener getListener(CategoryGridViewHolder gridHolder) {
        return listener;
    }

    public void setListener(CateClickListener listener) {
        this.listener = listener;
    }

    public void setNavigations(HomeDataNavigation[] navigations) {
        this.navigations = navigations;
        // Rebinds every cell; passing null empties the list.
        notifyDataSetChanged();
    }



    public interface CateClickListener {
        public void onNavigationClick(View view, HomeDataNavigation navigation);
    }
}
