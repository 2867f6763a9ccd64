/*
 * Holds the views of one recommended-store row (an image, a name, a description, a separator and
 * the container), found once by id in the constructor and exposed to the adapter through getters
 * and setters.
 */
package com.evredor.jxmall.a.q.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class RecommendStoreViewHolder extends RecyclerView.ViewHolder
{
    private ImageView storeImage;
    private TextView storeName;
    private TextView storeDesc;
    /**
     * Typed as a plain View, so the lookup needs no cast and any widget under the id sep fits.
     */
    private View separator;
    private LinearLayout storeContainer;

    public RecommendStoreViewHolder(View itemView)
    {
        super(itemView);

        storeImage = (ImageView) itemView.findViewById(R.id.iv_store_img);
        storeName = (TextView) itemView.findViewById(R.id.tv_store_name);
        storeDesc = (TextView) itemView.findViewById(R.id.tv_store_desc);
        separator = itemView.findViewById(R.id.sep);
        // Cast to LinearLayout: a different container type under this id throws ClassCastException
        // when the holder is built.
        storeContainer = (LinearLayout) itemView.findViewById(R.id.linear_recomment_store);
    }

    public ImageView getStoreImage()
    {
        return storeImage;
    }

    public void setStoreImage(ImageView storeImage)
    {
        this.storeImage = storeImage;
    }

    public TextView getStoreName()
    {
        return storeName;
    }

    public void setStoreName(TextView storeName)
    {
        this.storeName = storeName;
    }

    public TextView getStoreDesc()
    {
        return storeDesc;
    }

    public void setStoreDesc(TextView storeDesc)
    {
        this.storeDesc = storeDesc;
    }

    public View getSeparator()
    {
        return separator;
    }

    public void setSeparator(View separator)
    {
        this.separator = separator;
    }

    public LinearLayout getStoreContainer()
    {
        return storeContainer;
    }

    /**
     * Like the other setters, this only replaces the reference kept by the holder.
     */
    public void setStoreContainer(LinearLayout storeContainer)
    {
        this.storeContainer = storeContainer;
    }
}
