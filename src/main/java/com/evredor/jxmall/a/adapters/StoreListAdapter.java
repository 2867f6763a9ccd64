/*
 * Renders a list of stores as RecyclerView rows, each showing a logo, a name, a five-flower
 * rating, a positive-rating percentage and up to three product thumbnails with prices. Binding
 * stores the holder and that store's product array in fields and registers a StoreClickListener
 * for taps on the whole row. It also registers this adapter as the holder's item listener, so
 * product taps come back through onItemClick and go on to StoreListener.onProductClick. Both
 * fields are overwritten on every bind, so they reflect the row bound most recently.
 */
package com.evredor.jxmall.a.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.recommend.ui.RecommendHolder;
import com.evredor.sdk.DataCenter.Sales.Model.ProductListModel;
import com.evredor.sdk.DataCenter.Sales.Model.StoreListModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter implements RecommendHolder.OnItemClickListener{

    /**
     * Starts empty rather than null; setStores may replace it with null, which getItemCount treats
     * as zero rows.
     */
    private List<StoreListModel> stores = new ArrayList<StoreListModel>();
    private NumberFormat percentFormat = NumberFormat.getPercentInstance();

    private RecommendHolder holder;
    ProductListModel[] products;
    private Context context;

    StoreListener listener;
    public StoreListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position it
        // was created for.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendHolder holder = new RecommendHolder(LayoutInflater.from(context).inflate(R.layout.item_recommedstore_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        holder = (RecommendHolder)viewHolder;
        final StoreListModel item = stores.get(position);
        holder.getStoreName().setText(item.getStoreName());
        if(item.getLogoPath() != null && item.getLogoPath().length() > 0) {
            ImageLoaderHelper.getInstance().displayImageNoCheck(item.getLogoPath(), holder.getStoreIcon());
        }
        ImageView[] flowers = {holder.getFlower1(),holder.getFlower2(),holder.getFlower3()
                ,holder.getFlower4(),holder.getFlower5()};
        // The score string must parse as a double, because both the flower rating and the
        // percentage come from it.
        Double adatper =Double.parseDouble(item.getStoreScore());
        showScore(adatper,flowers);
        // With at least two fraction digits, a score of 4.2 gives 4.2/5 = 0.84, which the percent
        // format shows as 84.00% in a typical locale.
        percentFormat.setMinimumFractionDigits(2);
        float percent = (float)(adatper/5);
        holder.getPercentage().setText("好评率:"+percentFormat.format(percent));

        products= item.getProductList();
        FrameLayout[] layouts ={holder.getItemLayout1(),holder.getItemLayout2(),holder.getItemLayout3()};
        ImageView[] icons = {holder.getIcon1(),holder.getIcon2(),holder.getIcon3()};
        TextView[] moneys = {holder.getMoney1(),holder.getMoney2(),holder.getMoney3()};
        // Stops at the shorter of the product array and the three slots; for example, two products
        // fill slots 0 and 1 and leave slot 2 as the layout has it.
        for(int i = 0; products != null && i<products.length && i<layouts.length; i++){
            layouts[i].setVisibility(View.VISIBLE);
            moneys[i].setText("￥"+products[i].getPrice());
            ImageLoaderHelper.getInstance().displayImageNoCheck(products[i].getImageUrl(), icons[i]);
        }
        StoreClickListener storeClickListener = new StoreClickListener(this,position);
        holder.getRecommendLayout().setOnClickListener(storeClickListener);
        holder.setItemClickListener(this);
    }

    @Override
    public int getItemCount() {
        if (stores == null || stores.size() <= 0) {
            return 0;
        }
        return stores.size();
    }

    public List<StoreListModel> getStores() {
        return stores;
    }

    public void setStores(List<StoreListModel> stores) {
        this.stores = stores;
    }

    /**
     * Score 3.5: result 3, calc 5, flowers 0-2 selected, 3 half and 4 unselected. Score 4.2: calc 2,
     * flowers 0-3 selected and flower 4 unselected.
     */
    private void showScore(Double score, ImageView[] flowers) {
        // 展现分数
        Double temp = score * 10;
        // The tenths digit decides the flower after the whole ones: below 3 it is empty, from 3 to
        // 7 it is half, and above 7 it is full. For example, 4.8 gives result 4 and calc 8, so
        // flowers 0-4 are all selected.
        int result = score.intValue();
        if (result < 5) {
            int calc = temp.intValue() % 10;
            if (temp >= 0 && calc < 3) { // 不大于0.3
                for (int i = 0; i < result; i++) {
                    flowers[i].setImageResource(R.mipmap.comment_rate_selected);
                }
                flowers[result].setImageResource(R.mipmap.comment_rate_unselected);
            } else if (calc <= 7) {// 不大于0.7
                for (int i = 0; i < result; i++) {
                    flowers[i].setImageResource(R.mipmap.comment_rate_selected);
                }
                flowers[result].setImageResource(R.mipmap.comment_rate_halfelected);
            } else { // 大于0.7
                for (int i = 0; i <= result; i++) {
                    flowers[i].setImageResource(R.mipmap.comment_rate_selected);
                }
            }
            // Flowers after the last one set above are cleared, so icons from an earlier bind do
            // not remain.
            for (int i = result + 1; i < 5; i++) {
                flowers[i].setImageResource(R.mipmap.comment_rate_unselected);
            }
        } else {
            // A score of 5 or more takes this branch; 5.0 gives result 5, and all five flowers are
            // selected.
            for (int i = 0; i < result; i++) {
                flowers[i].setImageResource(R.mipmap.comment_rate_selected);
            }
        }
    }

    @Override
    public void onItemClick(View v, int pos, int itemPos) {
        // A product tap is passed on only when a listener is set and the last bound store had a
        // product array.
        if(listener != null && products != null) {
            listener.onProductClick(v, pos, itemPos);
        }

    }

    public StoreListener getListener() {
        return listener;
    }

    public void setListener(StoreListener listener) {
        this.listener = listener;
    }

    /**
     * Extends View.OnClickListener, so an implementation must also supply onClick. onItemClick
     * receives whole-row taps through StoreClickListener, and onProductClick receives the store
     * and product positions that the holder reports.
     */
    public interface StoreListener extends View.OnClickListener {

        void onItemClick(View v, int pos);

        void onProductClick(View v, int storePos, int productPos);

    }
}
