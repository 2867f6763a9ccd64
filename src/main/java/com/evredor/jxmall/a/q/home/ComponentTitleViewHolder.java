/*
 * Holds a section title row, exposes its title text and container, and can collapse the title area
 * with hideTitle.
 */
package com.evredor.jxmall.a.q.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class ComponentTitleViewHolder extends RecyclerView.ViewHolder
{
    private TextView titleText;
    private LinearLayout container;

    public ComponentTitleViewHolder(View itemView)
    {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.title);
        container = (LinearLayout) itemView.findViewById(R.id.component_title);
    }

    /**
     * Hides the title's parent view rather than the TextView itself, so everything inside that
     * parent disappears and takes no layout space (GONE). This relies on titleText having a parent
     * that is a View.
     */
    public void hideTitle()
    {
        View fLayout = ((View) titleText.getParent());
        fLayout.setVisibility(View.GONE);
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

    public void setContainer(LinearLayout container)
    {
        this.container = container;
    }
}
