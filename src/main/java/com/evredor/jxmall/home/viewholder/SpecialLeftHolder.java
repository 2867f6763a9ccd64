/*
 * Holds the views of one showcase item row: image, name, price, remaining-time text, buy button,
 * two sep views and a containing layout, each looked up by id once in the constructor. Countdown
 * text reaches itemTime through messages posted to countdownHandler. formatTwoDigits is the
 * formatter that handler applies to each part.
 */
package com.evredor.jxmall.home.viewholder;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

import java.text.DecimalFormat;

public class SpecialLeftHolder extends RecyclerView.ViewHolder {
    private ImageView itemImage;
    private TextView itemName;
    private TextView itemPrice;
    /**
     * Not private because SpecialLeftHandler sets its text directly. Replacing it through
     * setItemTime redirects later countdown updates to the new view.
     */
    TextView itemTime;
    private Button buyButton;
    private View sepLeftView;

    private View sepView;
    public long startTime;
    public long endTime;
    /**
     * This field is built before the constructor body runs, which is harmless because the handler
     * reads itemTime only while handling a message. The no-argument Handler constructor binds to
     * the creating thread's Looper, so the holder must be built on a Looper thread such as the UI
     * thread.
     */
    public final Handler countdownHandler = new SpecialLeftHandler(this);
    private LinearLayout showcaseLayout;

    public SpecialLeftHolder(View itemView) {
        super(itemView);
        itemImage = (ImageView) itemView.findViewById(R.id.img_special_left_item_img);
        itemName = (TextView) itemView.findViewById(R.id.tv_special_left_item_name);
        itemPrice = (TextView) itemView.findViewById(R.id.tv_special_left_item_price);
        itemTime = (TextView) itemView.findViewById(R.id.tv_special_left_item_time);
        buyButton = (Button) itemView.findViewById(R.id.btn_special_left_item_buy);
        showcaseLayout = (LinearLayout) itemView.findViewById(R.id.special_linear_showcase_item);
        sepView = itemView.findViewById(R.id.sep);
        sepLeftView = itemView.findViewById(R.id.sep_left);
    }

    public View getSepLeftView() {
        return sepLeftView;
    }

    public void setSepLeftView(View sepLeftView) {
        this.sepLeftView = sepLeftView;
    }

    public ImageView getItemImage() {
        return itemImage;
    }

    public void setItemImage(ImageView itemImage) {
        this.itemImage = itemImage;
    }

    public TextView getItemName() {
        return itemName;
    }

    public void setItemName(TextView itemName) {
        this.itemName = itemName;
    }

    public TextView getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(TextView itemPrice) {
        this.itemPrice = itemPrice;
    }

    public TextView getItemTime() {
        return itemTime;
    }

    public void setItemTime(TextView itemTime) {
        this.itemTime = itemTime;
    }

    public Button getBuyButton() {
        return buyButton;
    }

    public void setBuyButton(Button buyButton) {
        this.buyButton = buyButton;
    }

    public View getSepView() {
        return sepView;
    }

    public void setSepView(View sepView) {
        this.sepView = sepView;
    }

    public LinearLayout getShowcaseLayout() {
        return showcaseLayout;
    }

    public void setShowcaseLayout(LinearLayout showcaseLayout) {
        this.showcaseLayout = showcaseLayout;
    }

    /**
     * Pads to at least two integer digits with no fraction digits; for example, 7 gives 07, 0
     * gives 00 and -3 gives -03.
     */
    public static String formatTwoDigits(double arg) {
        return new DecimalFormat("00").format(arg);
    }
}
