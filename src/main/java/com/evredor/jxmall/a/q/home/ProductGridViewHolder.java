/*
 * Represents a three-product block: one product on the left and two stacked on the right, each
 * with a title, a price, an icon and a clickable container. The constructor looks up all twelve
 * views and registers the holder as click handler on the three containers only. onClick maps a
 * tapped container to index 0 for left, 1 for right top and 2 for right bottom, and forwards it to
 * the listener set with setListener. The remaining getters and setters let the adapter fill in
 * text and images for each product.
 */
package com.evredor.jxmall.a.q.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class ProductGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    /**
     * Optional; when it is null, container taps are ignored.
     */
    private OnProductClickListener listener;

    /**
     * Titles, prices and icons get no click handler of their own from this holder.
     */
    private TextView leftTitle;
    private TextView leftPrice;
    private TextView rightTopTitle;
    private TextView rightTopPrice;
    private TextView rightBottomTitle;
    private TextView rightBottomPrice;
    private ImageView leftIcon;
    private ImageView rightTopIcon;
    private ImageView rightBottomIcon;
    /**
     * These three containers are the click targets, and their ids decide the index passed to the
     * listener.
     */
    private RelativeLayout leftLayout;
    private LinearLayout rightTopLayout;
    private LinearLayout rightBottomLayout;

    public ProductGridViewHolder(View itemView)
    {
        super(itemView);

        // The three container lookups must succeed: the setOnClickListener calls below throw a
        // NullPointerException if any container id is missing from the layout.
        leftTitle = (TextView) itemView.findViewById(R.id.tv_title_left);
        leftPrice = (TextView) itemView.findViewById(R.id.tv_price_left);
        rightTopTitle = (TextView) itemView.findViewById(R.id.tv_title_right_top);
        rightTopPrice = (TextView) itemView.findViewById(R.id.tv_price_right_top);
        rightBottomTitle = (TextView) itemView.findViewById(R.id.tv_title_right_bottom);
        rightBottomPrice = (TextView) itemView.findViewById(R.id.tv_price_right_bottom);
        leftIcon = (ImageView) itemView.findViewById(R.id.img_icon_left);
        rightTopIcon = (ImageView) itemView.findViewById(R.id.img_icon_right_top);
        rightBottomIcon = (ImageView) itemView.findViewById(R.id.img_icon_right_bottom);
        leftLayout = (RelativeLayout)itemView.findViewById(R.id.relative_left);
        rightTopLayout = (LinearLayout)itemView.findViewById(R.id.linear_right_top);
        rightBottomLayout = (LinearLayout)itemView.findViewById(R.id.linear_right_bottom);

        leftLayout.setOnClickListener(this);
        rightTopLayout.setOnClickListener(this);
        rightBottomLayout.setOnClickListener(this);
    }

    public TextView getLeftTitle()
    {
        return leftTitle;
    }

    /**
     * The setters for titles, prices and icons only replace references; no view inside the row is
     * removed or changed.
     */
    public void setLeftTitle(TextView leftTitle)
    {
        this.leftTitle = leftTitle;
    }

    public TextView getLeftPrice()
    {
        return leftPrice;
    }

    public void setLeftPrice(TextView leftPrice)
    {
        this.leftPrice = leftPrice;
    }

    public ImageView getLeftIcon()
    {
        return leftIcon;
    }

    public void setLeftIcon(ImageView leftIcon)
    {
        this.leftIcon = leftIcon;
    }

    public TextView getRightTopTitle()
    {
        return rightTopTitle;
    }

    public void setRightTopTitle(TextView rightTopTitle)
    {
        this.rightTopTitle = rightTopTitle;
    }

    public TextView getRightTopPrice()
    {
        return rightTopPrice;
    }

    public void setRightTopPrice(TextView rightTopPrice)
    {
        this.rightTopPrice = rightTopPrice;
    }

    public ImageView getRightTopIcon()
    {
        return rightTopIcon;
    }

    public void setRightTopIcon(ImageView rightTopIcon)
    {
        this.rightTopIcon = rightTopIcon;
    }

    public TextView getRightBottomTitle()
    {
        return rightBottomTitle;
    }

    public void setRightBottomTitle(TextView rightBottomTitle)
    {
        this.rightBottomTitle = rightBottomTitle;
    }

    public TextView getRightBottomPrice()
    {
        return rightBottomPrice;
    }

    public void setRightBottomPrice(TextView rightBottomPrice)
    {
        this.rightBottomPrice = rightBottomPrice;
    }

    public ImageView getRightBottomIcon()
    {
        return rightBottomIcon;
    }

    public void setRightBottomIcon(ImageView rightBottomIcon)
    {
        this.rightBottomIcon = rightBottomIcon;
    }

    public RelativeLayout getLeftLayout()
    {
        return leftLayout;
    }

    /**
     * Only swaps the field. The new layout gets no click handler, and the old one keeps reporting
     * taps by its id.
     */
    public void setLeftLayout(RelativeLayout leftLayout)
    {
        this.leftLayout = leftLayout;
    }

    public LinearLayout getRightTopLayout()
    {
        return rightTopLayout;
    }

    public void setRightTopLayout(LinearLayout rightTopLayout)
    {
        this.rightTopLayout = rightTopLayout;
    }

    public LinearLayout getRightBottomLayout()
    {
        return rightBottomLayout;
    }

    public void setRightBottomLayout(LinearLayout rightBottomLayout)
    {
        this.rightBottomLayout = rightBottomLayout;
    }

    public OnProductClickListener getListener()
    {
        return listener;
    }

    public void setListener(OnProductClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(View v)
    {
        // The index is chosen by id. For example, a tap on linear_right_top calls
        // onProductClick(v, 1). The null check in each case means no call happens without a
        // listener, and other ids fall through untouched.
        switch (v.getId())
        {
            case R.id.relative_left:
                if (listener != null)
                {
                    listener.onProductClick(v,0);
                }
                break;
            case R.id.linear_right_top:
                if (listener != null)
                {
                    listener.onProductClick(v,1);
                }
                break;
            case R.id.linear_right_bottom:
                if (listener != null)
                {
                    listener.onProductClick(v,2);
                }
                break;
        }
    }

    /**
     * The position passed here is the index within this block (0 to 2), not the adapter position
     * of the row.
     */
    public interface OnProductClickListener
    {
        public void onProductClick(View view, int position);
    }
}
