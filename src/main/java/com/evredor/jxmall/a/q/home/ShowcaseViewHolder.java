/*
 * Holds the views of one showcase product row. The icon, title, price, pay count, two separators
 * and the item container are found by id in the constructor. A second set of extra image, title,
 * price and count views is not looked up there; those fields stay null until the caller supplies
 * views through the matching setters. The adapter reads all of them through getters to bind a
 * product.
 */
package com.evredor.jxmall.a.q.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class ShowcaseViewHolder extends RecyclerView.ViewHolder
{
    private ImageView productIcon;
    /**
     * Null after construction; set it through setExtraImage, setExtraTitle, setExtraPrice and
     * setExtraCount before use.
     */
    private ImageView extraImage;
    private TextView productTitle;
    private TextView extraTitle;
    private TextView productPrice;
    private TextView extraPrice;
    private TextView payCount;
    private TextView extraCount;
    /**
     * The two separators, found under ids sep and sep_left, are kept as plain View, so no cast is
     * needed.
     */
    private View separator;
    private LinearLayout itemLayout;
    private View leftSeparator;

    public ShowcaseViewHolder(View itemView)
    {
        super(itemView);

        productIcon = (ImageView) itemView.findViewById(R.id.img_left_product_icon);
        productTitle = (TextView) itemView
                .findViewById(R.id.tv_left_product_title);
        productPrice = (TextView) itemView.findViewById(R.id.tv_left_product_price);
        payCount = (TextView) itemView.findViewById(R.id.tv_left_pay_person_count);
        separator = itemView.findViewById(R.id.sep);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.linear_showcase_item);
        // Last lookup; like the others, it yields null if the layout lacks sep_left.
        leftSeparator = itemView.findViewById(R.id.sep_left);
    }

    public ImageView getProductIcon()
    {
        return productIcon;
    }

    public void setProductIcon(ImageView productIcon)
    {
        this.productIcon = productIcon;
    }

    public ImageView getExtraImage()
    {
        return extraImage;
    }

    /**
     * The parameter is stored as extraImage, which getExtraImage then returns.
     */
    public void setExtraImage(ImageView leftExtraIcon)
    {
        this.extraImage = leftExtraIcon;
    }

    public TextView getProductTitle()
    {
        return productTitle;
    }

    public void setProductTitle(TextView productTitle)
    {
        this.productTitle = productTitle;
    }

    public TextView getExtraTitle()
    {
        return extraTitle;
    }

    public void setExtraTitle(TextView leftExtraTitle)
    {
        this.extraTitle = leftExtraTitle;
    }

    public TextView getProductPrice()
    {
        return productPrice;
    }

    public void setProductPrice(TextView productPrice)
    {
        this.productPrice = productPrice;
    }

    public TextView getExtraPrice()
    {
        return extraPrice;
    }

    public void setExtraPrice(TextView extraPrice)
    {
        this.extraPrice = extraPrice;
    }

    public TextView getPayCount()
    {
        return payCount;
    }

    public void setPayCount(TextView payCount)
    {
        this.payCount = payCount;
    }

    /**
     * Returns null until setExtraCount supplies a view, so a caller binding text must set it
     * first.
     */
    public TextView getExtraCount()
    {
        return extraCount;
    }

    public void setExtraCount(TextView leftExtraCount)
    {
        this.extraCount = leftExtraCount;
    }

    public View getSeparator()
    {
        return separator;
    }

    public void setSeparator(View separator)
    {
        this.separator = separator;
    }

    public LinearLayout getItemLayout()
    {
        return itemLayout;
    }

    /**
     * Setters replace references only; the views in the row stay as inflated.
     */
    public void setItemLayout(LinearLayout itemLayout)
    {
        this.itemLayout = itemLayout;
    }

    public View getLeftSeparator()
    {
        return leftSeparator;
    }

    public void setLeftSeparator(View leftSeparator)
    {
        this.leftSeparator = leftSeparator;
    }
}
