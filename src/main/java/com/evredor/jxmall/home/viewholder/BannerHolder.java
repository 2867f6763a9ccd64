/*
 * Caches the four child views of one banner row, looking each up by id once when the holder is
 * built, so binding code can reach them through getters without searching the view tree again. The
 * setters only swap the cached reference and leave the inflated layout as it is.
 */
package com.evredor.jxmall.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.jxmall.R;

public class BannerHolder extends RecyclerView.ViewHolder {
    private ImageView bannerImage;
    private View topView;
    private View bottomView;
    private LinearLayout itemLayout;

    /**
     * Each cast throws ClassCastException if the layout gives that id a different view type. An id
     * missing from the layout leaves its field null, and its getter then returns null.
     */
    public BannerHolder(View itemView) {
        super(itemView);
        bannerImage = (ImageView)itemView.findViewById(R.id.img_banner_image);
        topView = itemView.findViewById(R.id.view_top);
        bottomView = itemView.findViewById(R.id.view_bottom);
        itemLayout=(LinearLayout) itemView.findViewById(R.id.item_single_ll);
    }

    public LinearLayout getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(LinearLayout itemLayout) {
        this.itemLayout = itemLayout;
    }

    public ImageView getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(ImageView bannerImage) {
        this.bannerImage = bannerImage;
    }

    public View getTopView() {
        return topView;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    public View getBottomView() {
        return bottomView;
    }

    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }
}
