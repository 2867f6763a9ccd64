/*
 * Holds the views of one recommendation row for a RecyclerView: a store icon and name, three
 * product slots each with an image and a price, one percentage label, and five flower image views.
 * The constructor looks up every view by id in the row view and registers the holder as click
 * listener on the three slot frames only. A click on a slot goes to the OnItemClickListener set
 * through setItemClickListener, together with the slot index and the row position. The getters and
 * setters only read or replace stored references; nothing here fills the views with data.
 */
package com.evredor.jxmall.recommend.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class RecommendHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * 推荐
     */
    private LinearLayout recommendLayout;


    /**
     * 店铺的
     */
    private ImageView storeIcon;
    private TextView storeName;

    /**
     * 三个点击内容、点击事件
     */
    private FrameLayout itemLayout1;
    private FrameLayout itemLayout2;
    private FrameLayout itemLayout3;


    /**
     * 三个商品图片
     */
    private ImageView icon1;
    private ImageView icon2;
    private ImageView icon3;
    /**
     * 商品标价格
     */
    private TextView money1;
    private TextView money2;
    private TextView money3;

    /**
     * 商品的一个折扣，是所有商品的折扣
     */
    private TextView percentage;

    /**
     * Five image views looked up by id; nothing in this class changes their state.
     */
    private ImageView flower1;
    private ImageView flower2;
    private ImageView flower3;
    private ImageView flower4;
    private ImageView flower5;

    /**
     * Each cast requires the view found under that id to be of the named widget type.
     */
    public RecommendHolder(View itemView) {
        super(itemView);

        recommendLayout = (LinearLayout) itemView.findViewById(R.id.item_remcommed_ll);

        storeIcon = (ImageView) itemView.findViewById(R.id.item_recommed_iv_store);
        storeName = (TextView) itemView.findViewById(R.id.item_recommed_store_name);

        itemLayout1 = (FrameLayout) itemView.findViewById(R.id.item_recommed_fl1);
        // Only the three slot frames get this holder as click listener; clicks on other child
        // views are not handled here.
        itemLayout1.setOnClickListener(this);
        itemLayout2 = (FrameLayout) itemView.findViewById(R.id.item_recommed_fl2);
        itemLayout2.setOnClickListener(this);
        itemLayout3 = (FrameLayout) itemView.findViewById(R.id.item_recommed_fl3);
        itemLayout3.setOnClickListener(this);

        icon1 = (ImageView) itemView.findViewById(R.id.item_recommed_iv_icon1);
        icon2 = (ImageView) itemView.findViewById(R.id.item_recommed_iv_icon2);
        icon3 = (ImageView) itemView.findViewById(R.id.item_recommed_iv_icon3);
        money1 = (TextView) itemView.findViewById(R.id.item_recommed_iv_money1);
        money2 = (TextView) itemView.findViewById(R.id.item_recommed_iv_money2);
        money3 = (TextView) itemView.findViewById(R.id.item_recommed_iv_money3);
        percentage = (TextView) itemView.findViewById(R.id.item_recommed_iv_percentage);

        flower1 = (ImageView) itemView.findViewById(R.id.item_recommed_iv_flower1);
        flower2 = (ImageView) itemView.findViewById(R.id.item_recommed_iv_flower2);
        flower3 = (ImageView) itemView.findViewById(R.id.item_recommed_iv_flower3);
        flower4 = (ImageView) itemView.findViewById(R.id.item_recommed_iv_flower4);
        flower5 = (ImageView) itemView.findViewById(R.id.item_recommed_iv_flower5);

    }

    /**
     * item click interface
     */
    public interface OnItemClickListener{
        /**
         * Receives the clicked frame, the slot index from 0 to 2, and in itemType the row's
         * position.
         */
        void onItemClick(View v, int position, int itemType);
    }

    /**
     * Not set by the constructor. onClick calls it without a null check, so it must be set before
     * any slot can be clicked.
     */
    private OnItemClickListener itemClickListener;

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Replaces any earlier listener, so only one listener receives the clicks.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches by view id, so slots are told apart by their id and not by the field that
        // stores them. Slots 1, 2 and 3 report positions 0, 1 and 2. The third argument is passed
        // on from getPosition() unchanged.
        switch (id){
            case R.id.item_recommed_fl1:
                itemClickListener.onItemClick(v,0,this.getPosition());
                break;
            case R.id.item_recommed_fl2:
                itemClickListener.onItemClick(v,1,this.getPosition());
                break;
            case R.id.item_recommed_fl3:
                itemClickListener.onItemClick(v,2,this.getPosition());
                break;

        }
    }

    public LinearLayout getRecommendLayout() {
        return recommendLayout;
    }

    /**
     * Replacing a view here does not change the layout; later getters simply return the new
     * reference.
     */
    public void setRecommendLayout(LinearLayout recommendLayout) {
        this.recommendLayout = recommendLayout;
    }

    public ImageView getStoreIcon() {
        return storeIcon;
    }

    public void setStoreIcon(ImageView storeIcon) {
        this.storeIcon = storeIcon;
    }

    public TextView getStoreName() {
        return storeName;
    }

    public void setStoreName(TextView storeName) {
        this.storeName = storeName;
    }

    public ImageView getIcon1() {
        return icon1;
    }

    public void setIcon1(ImageView icon1) {
        this.icon1 = icon1;
    }

    public ImageView getIcon2() {
        return icon2;
    }

    public void setIcon2(ImageView icon2) {
        this.icon2 = icon2;
    }

    public ImageView getIcon3() {
        return icon3;
    }

    public void setIcon3(ImageView icon3) {
        this.icon3 = icon3;
    }

    public TextView getMoney1() {
        return money1;
    }

    public void setMoney1(TextView money1) {
        this.money1 = money1;
    }

    public TextView getMoney2() {
        return money2;
    }

    public void setMoney2(TextView money2) {
        this.money2 = money2;
    }

    public TextView getMoney3() {
        return money3;
    }

    public void setMoney3(TextView money3) {
        this.money3 = money3;
    }

    /**
     * One label for the whole row rather than one per slot.
     */
    public TextView getPercentage() {
        return percentage;
    }

    public void setPercentage(TextView percentage) {
        this.percentage = percentage;
    }

    public ImageView getFlower1() {
        return flower1;
    }

    public void setFlower1(ImageView flower1) {
        this.flower1 = flower1;
    }

    public ImageView getFlower2() {
        return flower2;
    }

    public void setFlower2(ImageView flower2) {
        this.flower2 = flower2;
    }

    public ImageView getFlower3() {
        return flower3;
    }

    public void setFlower3(ImageView flower3) {
        this.flower3 = flower3;
    }

    public ImageView getFlower4() {
        return flower4;
    }

    public void setFlower4(ImageView flower4) {
        this.flower4 = flower4;
    }

    public ImageView getFlower5() {
        return flower5;
    }

    public void setFlower5(ImageView flower5) {
        this.flower5 = flower5;
    }

    /**
     * Returns the first slot frame, which reports slot index 0 when clicked.
     */
    public FrameLayout getItemLayout1() {
        return itemLayout1;
    }

    /**
     * The new frame does not get this holder as click listener, and onClick still dispatches by
     * the clicked view's id.
     */
    public void setItemLayout1(FrameLayout itemLayout1) {
        this.itemLayout1 = itemLayout1;
    }

    /**
     * Returns the second slot frame, which reports slot index 1.
     */
    public FrameLayout getItemLayout2() {
        return itemLayout2;
    }

    /**
     * As with setItemLayout1, the holder is not registered on the new frame.
     */
    public void setItemLayout2(FrameLayout itemLayout2) {
        this.itemLayout2 = itemLayout2;
    }

    /**
     * Returns the third slot frame, which reports slot index 2.
     */
    public FrameLayout getItemLayout3() {
        return itemLayout3;
    }

    /**
     * As with setItemLayout1, the holder is not registered on the new frame.
     */
    public void setItemLayout3(FrameLayout itemLayout3) {
        this.itemLayout3 = itemLayout3;
    }
}
