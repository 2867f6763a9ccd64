/*
 * Holds the views of one category cell (an icon, a title and the enclosing container), found once
 * by id in the constructor and read or replaced by the adapter through getters and setters.
 */
package com.evredor.jxmall.a.q.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder
{

    private ImageView icon;
    private TextView titleText;
    private LinearLayout container;

    public CategoryViewHolder(View itemView)
    {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.img_cate_icon);
        titleText = (TextView) itemView.findViewById(R.id.tv_cate_title);
        container = (LinearLayout) itemView.findViewById(R.id.relative_cate);
    }

    public ImageView getIcon()
    {
        return icon;
    }

    public void setIcon(ImageView icon)
    {
        this.icon = icon;
    }

    public TextView getTitleText()
    {
        return titleText;
    }

    public void setTitleText(TextView titleText)
    {
        this.titleText = titleText;
    }

    public LinearLayout getContainer()
    {
        return container;
    }

    /**
     * Swapping any of these references leaves the row's own views untouched; later binds simply
     * write to whatever view the field now holds.
     */
    public void setContainer(LinearLayout container)
    {
        this.container = container;
    }
}
