/*
 * Represents a four-image banner row and turns a tap on any of the images into a slot index for an
 * outside listener. The constructor looks up each image and registers the holder as its click
 * handler. onClick maps the tapped view's id to 0 for the left image, 1 for right top, 2 for
 * bottom left and 3 for bottom right, then calls the listener set with setListener.
 */
package com.evredor.jxmall.a.q.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evredor.jxmall.R;

public class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    private ImageView leftImage;
    private ImageView rightTopImage;
    private ImageView bottomLeftImage;
    private ImageView bottomRightImage;
    /**
     * Null until setListener is called; while it is null, taps are ignored.
     */
    private OnBannerClickListener listener;

    public BannerViewHolder(View itemView)
    {
        super(itemView);
        leftImage = (ImageView) itemView.findViewById(R.id.activity_banner_image_left);
        leftImage.setOnClickListener(this);
        rightTopImage = (ImageView) itemView.findViewById(R.id.activity_banner_image_right_top);
        rightTopImage.setOnClickListener(this);
        bottomLeftImage = (ImageView) itemView.findViewById(R.id.activity_banner_image__bottom_left);
        bottomLeftImage.setOnClickListener(this);
        bottomRightImage = (ImageView) itemView.findViewById(R.id.activity_banner_image_bottom_right);
        bottomRightImage.setOnClickListener(this);
    }

    public ImageView getLeftImage()
    {
        return leftImage;
    }

    /**
     * The setters only swap the reference. A replacement image gets no click handler from this
     * holder, and onClick still picks the slot by the view's id, not by which field holds the
     * view.
     */
    public void setLeftImage(ImageView leftImage)
    {
        this.leftImage = leftImage;
    }

    public ImageView getRightTopImage()
    {
        return rightTopImage;
    }

    public void setRightTopImage(ImageView rightTopImage)
    {
        this.rightTopImage = rightTopImage;
    }

    public ImageView getBottomLeftImage()
    {
        return bottomLeftImage;
    }

    public void setBottomLeftImage(ImageView bottomLeftImage)
    {
        this.bottomLeftImage = bottomLeftImage;
    }

    public ImageView getBottomRightImage()
    {
        return bottomRightImage;
    }

    public void setBottomRightImage(ImageView bottomRightImage)
    {
        this.bottomRightImage = bottomRightImage;
    }

    public OnBannerClickListener getListener()
    {
        return listener;
    }

    public void setListener(OnBannerClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(View v)
    {
        if (listener == null)
        {
            return;
        }
        // The slot is chosen by id. For example, a tap on the view with id
        // activity_banner_image_right_top calls onItemClick(v, 1). An id outside these four cases
        // does nothing.
        switch (v.getId())
        {
            case R.id.activity_banner_image_left:
                listener.onItemClick(v,0);
                break;
            case R.id.activity_banner_image_right_top:
                listener.onItemClick(v,1);
                break;
            case R.id.activity_banner_image__bottom_left:
                listener.onItemClick(v,2);
                break;
            case R.id.activity_banner_image_bottom_right:
                listener.onItemClick(v,3);
                break;
        }
    }

    public interface OnBannerClickListener
    {
        public void onItemClick(View view, int position);
    }
}
