/*
 * Binds one row that holds a ScrollViewTextView, looked up once by id in the constructor and
 * handed to the adapter through a getter and a setter.
 */
package com.evredor.jxmall.a.q.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.jxmall.view.ScrollViewTextView;

public class AutoScrollTextViewHolder extends RecyclerView.ViewHolder
{
    private ScrollViewTextView scrollText;

    public AutoScrollTextViewHolder(View itemView)
    {
        super(itemView);
        scrollText = (ScrollViewTextView) itemView.findViewById(R.id.auto_textview);
    }

    public ScrollViewTextView getScrollText()
    {
        return scrollText;
    }

    /**
     * Only replaces the reference kept by the holder; the view inside the row is not changed.
     */
    public void setScrollText(ScrollViewTextView scrollText)
    {
        this.scrollText = scrollText;
    }
}
