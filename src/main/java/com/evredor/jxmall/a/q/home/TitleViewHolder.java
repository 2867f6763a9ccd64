/*
 * Holds a single title text view for a row, found once by id tv_title and read or replaced through
 * a getter and a setter.
 */
package com.evredor.jxmall.a.q.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class TitleViewHolder extends RecyclerView.ViewHolder
{
    private TextView titleText;

    public TitleViewHolder(View itemView)
    {
        super(itemView);
        // Null here if the layout lacks tv_title.
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
    }

    public TextView getTitleText()
    {
        return titleText;
    }

    public void setTitleText(TextView titleText)
    {
        this.titleText = titleText;
    }
}
