/*
 * Holds the views of one row with three indexed sets of countdown views (no suffix, 1 and 2), each
 * with hour, minute and second text plus two token views, alongside item names, prices and three
 * images. The constructor looks every view up by id once, and binding code then reaches them
 * through getters. Countdown text is not set here; it arrives through messages posted to
 * countdownHandler, which LocalLifeHandler applies to these fields. formatTwoDigits is the shared
 * formatter that handler uses for each countdown part.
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

public class LocalLifeHolder extends RecyclerView.ViewHolder {
    private TextView limitItemName;
    private TextView localLifeName1;
    private TextView localLifeName2;
    private TextView localLifePrice;
    private TextView nonItemPrice;
    private TextView nonItemPrice2;

    /**
     * Left package-private because LocalLifeHandler writes these fields directly. The token views
     * are hidden and shown together with the minute and second fields whenever a countdown ends or
     * resumes.
     */
    TextView localLifeHour;
    TextView localLifeHour1;
    TextView localLifeHour2;
    View localLifeHourToken;
    View localLifeHour1Token;
    View localLifeHour2Token;
    TextView localLifeMinute;
    TextView localLifeMinute1;
    TextView localLifeMinute2;
    View localLifeMinuteToken;
    View localLifeMinute1Token;
    View localLifeMinute2Token;
    TextView localLifeSecond;
    TextView localLifeSecond1;
    TextView localLifeSecond2;
    private ImageView localLifeImg;
    private ImageView localLifeImg1;
    private ImageView localLifeImg2;
    private LinearLayout specialSalesLayout;
    private View relativeNonTop;
    private View relativeTop;
    private View specialItemLeft;

    public long startTime;
    public long endTime;
    public long dayLeft;
    public long hourLeft;
    public long minuteLeft;
    public long secondLeft;
    /**
     * This field is created during field initialization, before the constructor body assigns the
     * views. That is harmless, because the handler reads the fields only when a message arrives.
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
     * holder must be built on a thread that has one, normally the UI thread where RecyclerView
     * creates holders.
     */
    public final Handler countdownHandler = new LocalLifeHandler(this);

    /**
     * These three accessors have no matching setters, so the views found in the constructor are
     * the ones they always return.
     */
    public View getRelativeNonTop() {
        return relativeNonTop;
    }

    public View getRelativeTop() {
        return relativeTop;
    }

    public View getSpecialItemLeft() {
        return specialItemLeft;
    }

    /**
     * Each lookup casts to the expected widget type and throws ClassCastException if the layout
     * disagrees. An id absent from this layout leaves its field null.
     */
    public LocalLifeHolder(View itemView) {
        super(itemView);
        limitItemName=(TextView) itemView.findViewById(R.id.tv_limit_item_name);
        localLifeName1=(TextView) itemView.findViewById(R.id.tv_local_life_item_name1);
        localLifeName2=(TextView) itemView.findViewById(R.id.tv_local_life_item_name2);
        localLifePrice=(TextView) itemView.findViewById(R.id.tv_local_life_item_price);
        nonItemPrice=(TextView) itemView.findViewById(R.id.tv_non_item_price);
        nonItemPrice2=(TextView) itemView.findViewById(R.id.tv_non_item_price2);

        // The handler dereferences these countdown fields without null checks, so the inflated
        // layout must contain every one of these ids.
        localLifeHour=(TextView) itemView.findViewById(R.id.tv_local_life_hour);
        localLifeHour1=(TextView) itemView.findViewById(R.id.tv_local_life_hour1);
        localLifeHour2=(TextView) itemView.findViewById(R.id.tv_local_life_hour2);
        localLifeHourToken=itemView.findViewById(R.id.tv_local_life_hour_token);
        localLifeHour1Token=itemView.findViewById(R.id.tv_local_life_hour1_token);
        localLifeHour2Token=itemView.findViewById(R.id.tv_local_life_hour2_token);
        localLifeMinute=(TextView) itemView.findViewById(R.id.tv_local_life_minute);
        localLifeMinute1=(TextView) itemView.findViewById(R.id.tv_local_life_minute1);
        localLifeMinute2=(TextView) itemView.findViewById(R.id.tv_local_life_minute2);
        localLifeMinuteToken=itemView.findViewById(R.id.tv_local_life_minute_token);
        localLifeMinute1Token=itemView.findViewById(R.id.tv_local_life_minute1_token);
        localLifeMinute2Token=itemView.findViewById(R.id.tv_local_life_minute2_token);
        localLifeSecond=(TextView) itemView.findViewById(R.id.tv_local_life_second);
        localLifeSecond1=(TextView) itemView.findViewById(R.id.tv_local_life_second1);
        localLifeSecond2=(TextView) itemView.findViewById(R.id.tv_local_life_second2);

        localLifeImg=(ImageView) itemView.findViewById(R.id.img_local_life_item_img);
        localLifeImg1=(ImageView) itemView.findViewById(R.id.img_local_life_item_img1);
        localLifeImg2=(ImageView) itemView.findViewById(R.id.img_local_life_item_img2);
        specialSalesLayout=(LinearLayout) itemView.findViewById(R.id.special_sales_item_ll);
        relativeNonTop=itemView.findViewById(R.id.relative_non_top);
        relativeTop=itemView.findViewById(R.id.relative_top);
        specialItemLeft=itemView.findViewById(R.id.special_item_left);
    }

    public LinearLayout getSpecialSalesLayout() {
        return specialSalesLayout;
    }

    /**
     * Swapping a view only changes which reference the getter returns; the previous view stays in
     * the layout untouched.
     */
    public void setSpecialSalesLayout(LinearLayout specialSalesLayout) {
        this.specialSalesLayout = specialSalesLayout;
    }

    public TextView getLimitItemName() {
        return limitItemName;
    }

    public void setLimitItemName(TextView limitItemName) {
        this.limitItemName = limitItemName;
    }

    public TextView getLocalLifeName1() {
        return localLifeName1;
    }

    public void setLocalLifeName1(TextView localLifeName1) {
        this.localLifeName1 = localLifeName1;
    }

    public TextView getLocalLifeName2() {
        return localLifeName2;
    }

    public void setLocalLifeName2(TextView localLifeName2) {
        this.localLifeName2 = localLifeName2;
    }

    public TextView getLocalLifePrice() {
        return localLifePrice;
    }

    public void setLocalLifePrice(TextView localLifePrice) {
        this.localLifePrice = localLifePrice;
    }

    public TextView getNonItemPrice() {
        return nonItemPrice;
    }

    public void setNonItemPrice(TextView nonItemPrice) {
        this.nonItemPrice = nonItemPrice;
    }

    public TextView getNonItemPrice2() {
        return nonItemPrice2;
    }

    public void setNonItemPrice2(TextView nonItemPrice2) {
        this.nonItemPrice2 = nonItemPrice2;
    }

    public TextView getLocalLifeHour() {
        return localLifeHour;
    }

    /**
     * Replacing a countdown view redirects later handler updates to the new view, because
     * LocalLifeHandler reads the field on each message. The view held before keeps its last text.
     */
    public void setLocalLifeHour(TextView localLifeHour) {
        this.localLifeHour = localLifeHour;
    }

    public TextView getLocalLifeHour1() {
        return localLifeHour1;
    }

    public void setLocalLifeHour1(TextView localLifeHour1) {
        this.localLifeHour1 = localLifeHour1;
    }

    public TextView getLocalLifeHour2() {
        return localLifeHour2;
    }

    public void setLocalLifeHour2(TextView localLifeHour2) {
        this.localLifeHour2 = localLifeHour2;
    }

    public TextView getLocalLifeMinute() {
        return localLifeMinute;
    }

    public void setLocalLifeMinute(TextView localLifeMinute) {
        this.localLifeMinute = localLifeMinute;
    }

    public TextView getLocalLifeMinute1() {
        return localLifeMinute1;
    }

    public void setLocalLifeMinute1(TextView localLifeMinute1) {
        this.localLifeMinute1 = localLifeMinute1;
    }

    public TextView getLocalLifeMinute2() {
        return localLifeMinute2;
    }

    public void setLocalLifeMinute2(TextView localLifeMinute2) {
        this.localLifeMinute2 = localLifeMinute2;
    }

    public TextView getLocalLifeSecond() {
        return localLifeSecond;
    }

    public void setLocalLifeSecond(TextView localLifeSecond) {
        this.localLifeSecond = localLifeSecond;
    }

    public TextView getLocalLifeSecond1() {
        return localLifeSecond1;
    }

    public void setLocalLifeSecond1(TextView localLifeSecond1) {
        this.localLifeSecond1 = localLifeSecond1;
    }

    public TextView getLocalLifeSecond2() {
        return localLifeSecond2;
    }

    public void setLocalLifeSecond2(TextView localLifeSecond2) {
        this.localLifeSecond2 = localLifeSecond2;
    }

    public ImageView getLocalLifeImg() {
        return localLifeImg;
    }

    public void setLocalLifeImg(ImageView localLifeImg) {
        this.localLifeImg = localLifeImg;
    }

    public ImageView getLocalLifeImg1() {
        return localLifeImg1;
    }

    public void setLocalLifeImg1(ImageView localLifeImg1) {
        this.localLifeImg1 = localLifeImg1;
    }

    public ImageView getLocalLifeImg2() {
        return localLifeImg2;
    }

    public void setLocalLifeImg2(ImageView localLifeImg2) {
        this.localLifeImg2 = localLifeImg2;
    }

    /**
     * Formats the value with at least two integer digits and no fraction digits: 5 becomes 05, 0
     * becomes 00, 123 stays 123 and -3 becomes -03. The handlers pass long values, which convert
     * to double exactly at countdown sizes, so no rounding happens there. A new DecimalFormat is
     * built on every call.
     */
    public static String formatTwoDigits(double arg) {
        return new DecimalFormat("00").format(arg);
    }
}
