/*
 * Wraps a row whose single add-to-cart control is exposed as a public field, so the adapter can
 * attach a click handler to it directly.
 */
package com.evredor.jxmall.a.q.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredor.jxmall.R;

public class AddCartViewHolder extends RecyclerView.ViewHolder
{
    public View addCartButton;

    public AddCartViewHolder(View itemView)
    {
        super(itemView);
        addCartButton = itemView.findViewById(R.id.add_cart);
    }
}
