/*
 * Holds one list item's layout, image, name and remaining-time views, found by id once in the
 * constructor. The remaining-time text is written by SpecialListHandler whenever a message reaches
 * countdownHandler.
 */
package com.evredor.jxmall.home.viewholder;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

import java.text.DecimalFormat;

public class SpecialListHolder extends RecyclerView.ViewHolder {
    private LinearLayout itemLayout;
    private ImageView itemImage;
    private TextView itemName;
    /**
     * Package-private so SpecialListHandler can set its text directly; a view swapped in through
     * setItemTime receives the later updates.
     */
    TextView itemTime;
    public long startTime;
    public long endTime;
    /**
     * Initialized before the constructor body assigns itemTime, which is fine because the handler
     * touches that field only while handling a message. It binds to the Looper of the thread that
     * builds the holder.
     */
    public final Handler countdownHandler = new SpecialListHandler(this);

    public SpecialListHolder(View itemView) {
        super(itemView);
        itemLayout=(LinearLayout) itemView.findViewById(R.id.item_spcial_list_ll);
        itemImage = (ImageView) itemView.findViewById(R.id.item_special_list_iv);
        itemName = (TextView) itemView.findViewById(R.id.item_spcial_list_name);
        itemTime = (TextView) itemView.findViewById(R.id.item_spcial_list_time);
    }

    public TextView getItemName() {
        return itemName;
    }

    public void setItemName(TextView itemName) {
        this.itemName = itemName;
    }

    public TextView getItemTime() {
        return itemTime;
    }

    public void setItemTime(TextView itemTime) {
        this.itemTime = itemTime;
    }

    public LinearLayout getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(LinearLayout itemLayout) {
        this.itemLayout = itemLayout;
    }

    public ImageView getItemImage() {
        return itemImage;
    }

    public void setItemImage(ImageView itemImage) {
        this.itemImage = itemImage;
    }

    /**
     * Two-digit padded formatting used by SpecialListHandler: 4 becomes 04, and larger values such
     * as 120 print in full.
     */
    public static String formatTwoDigits(double arg) {
        return new DecimalFormat("00").format(arg);
    }
}
