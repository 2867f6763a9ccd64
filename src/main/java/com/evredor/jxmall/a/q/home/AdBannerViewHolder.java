/*
 * Holds the views of one banner row in a RecyclerView list and turns taps on its image into calls
 * on a caller-supplied listener. The constructor looks the views up once and registers the holder
 * as the image's click handler. onClick then forwards to whichever listener is set at tap time.
 */
package com.evredor.jxmall.a.q.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evredor.jxmall.R;

public class AdBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView bannerImage;
    private View viewTop;
    private View viewBottom;
    private BannerClickListener clickListener;

    public AdBannerViewHolder(View itemView) {
        super(itemView);
        bannerImage = (ImageView) itemView.findViewById(R.id.img_banner_image);
        // Only the image forwards taps; taps on the rest of the row never reach onClick.
        bannerImage.setOnClickListener(this);
        viewTop = itemView.findViewById(R.id.view_top);
        viewBottom = itemView.findViewById(R.id.view_bottom);
    }

    public ImageView getBannerImage() {
        return bannerImage;
    }

    /**
     * The new image is not wired to onClick.
     */
    public void setBannerImage(ImageView bannerImage) {
        this.bannerImage = bannerImage;
    }

    public View getViewTop() {
        return viewTop;
    }

    public void setViewTop(View viewTop) {
        this.viewTop = viewTop;
    }

    public View getViewBottom() {
        return viewBottom;
    }

    public void setViewBottom(View viewBottom) {
        this.viewBottom = viewBottom;
    }

    public BannerClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(BannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are dropped.
        if (clickListener != null) {
            clickListener.onBannerClick(view);
        }
    }

    public interface BannerClickListener {
        public void onBannerClick(View view);
    }
}
