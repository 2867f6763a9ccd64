/*
 * Caches the widgets of the account header row: avatar and level, five order-status badge
 * counters, four summary values and an evaluate entry. The constructor looks each one up once in
 * the inflated header, and binding code then fills them through the getters. The holder has no
 * listeners and keeps no data of its own, so every text, image and visibility must be set again on
 * each bind.
 */
package com.evredor.jxmall.adapter.holder.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class MineHeaderViewHolder extends RecyclerView.ViewHolder {

    private ImageView levelIcon;
    private ImageView avatar;
    private TextView userName;
    private TextView levelText;

    /**
     * These are badge TextViews, one per order state by their ids. The holder sets no counts or
     * visibility, so a zero or hidden badge is entirely the binder's decision.
     */
    private TextView unpaidBadge;
    private TextView unshippedBadge;
    private TextView unreceivedBadge;
    private TextView uncommentedBadge;
    private TextView afterSalesBadge;

    /**
     * Value fields for the four summary entries. They keep whatever text the layout gives them
     * until the binder sets it.
     */
    private TextView integralValue;
    private TextView couponValue;
    private TextView favoriteStoreValue;
    private TextView favoriteProductValue;

    private TextView evaluateText;



    /**
     * All lookups run against itemView alone. An id missing from this layout leaves the field
     * null, because casting null does not throw.
     */
    public MineHeaderViewHolder(View itemView) {
        super(itemView);

        // The level icon and avatar are plain ImageViews; image loading into them happens outside
        // this class.
        levelIcon = (ImageView) itemView.findViewById(R.id.level_icon);
        avatar = (ImageView) itemView.findViewById(R.id.avatar);
        userName = (TextView) itemView.findViewById(R.id.mine_user_name);
        levelText = (TextView) itemView.findViewById(R.id.tv_level);

        unpaidBadge = (TextView) itemView.findViewById(R.id.badge_order_unpay);
        unshippedBadge = (TextView) itemView.findViewById(R.id.badge_order_unsend);
        unreceivedBadge = (TextView) itemView.findViewById(R.id.badge_order_unreceived);
        uncommentedBadge = (TextView) itemView.findViewById(R.id.badge_order_unevaluation);
        afterSalesBadge = (TextView) itemView.findViewById(R.id.badge_order_aftersales);

        integralValue = (TextView) itemView.findViewById(R.id.tv_integral_value);
        couponValue = (TextView) itemView.findViewById(R.id.tv_coupon_value);
        favoriteStoreValue = (TextView) itemView.findViewById(R.id.tv_favorite_store_value);
        favoriteProductValue = (TextView) itemView.findViewById(R.id.tv_favorite_product_value);

        evaluateText = (TextView) itemView.findViewById(R.id.tv_evaluate);
    }

    public ImageView getLevelIcon() {
        return levelIcon;
    }

    /**
     * Every setter here only replaces the stored reference. The new widget is not placed in
     * itemView, so later binding would write to a view that is not on screen unless the caller
     * adds it.
     */
    public void setLevelIcon(ImageView levelIcon) {
        this.levelIcon = levelIcon;
    }

    public ImageView getAvatar() {
        return avatar;
    }

    public void setAvatar(ImageView avatar) {
        this.avatar = avatar;
    }

    public TextView getUserName() {
        return userName;
    }

    public void setUserName(TextView userName) {
        this.userName = userName;
    }

    public TextView getLevelText() {
        return levelText;
    }

    public void setLevelText(TextView levelText) {
        this.levelText = levelText;
    }

    /**
     * Each getter returns the view itself, not a copy, so edits made through it change the row.
     */
    public TextView getUnpaidBadge() {
        return unpaidBadge;
    }

    public void setUnpaidBadge(TextView unpaidBadge) {
        this.unpaidBadge = unpaidBadge;
    }

    public TextView getUnshippedBadge() {
        return unshippedBadge;
    }

    public void setUnshippedBadge(TextView unshippedBadge) {
        this.unshippedBadge = unshippedBadge;
    }

    public TextView getUnreceivedBadge() {
        return unreceivedBadge;
    }

    public void setUnreceivedBadge(TextView unreceivedBadge) {
        this.unreceivedBadge = unreceivedBadge;
    }

    public TextView getUncommentedBadge() {
        return uncommentedBadge;
    }

    public void setUncommentedBadge(TextView uncommentedBadge) {
        this.uncommentedBadge = uncommentedBadge;
    }

    public TextView getAfterSalesBadge() {
        return afterSalesBadge;
    }

    public void setAfterSalesBadge(TextView afterSalesBadge) {
        this.afterSalesBadge = afterSalesBadge;
    }

    public TextView getIntegralValue() {
        return integralValue;
    }

    public void setIntegralValue(TextView integralValue) {
        this.integralValue = integralValue;
    }

    public TextView getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(TextView couponValue) {
        this.couponValue = couponValue;
    }

    public TextView getFavoriteStoreValue() {
        return favoriteStoreValue;
    }

    public void setFavoriteStoreValue(TextView favoriteStoreValue) {
        this.favoriteStoreValue = favoriteStoreValue;
    }

    public TextView getFavoriteProductValue() {
        return favoriteProductValue;
    }

    public void setFavoriteProductValue(TextView favoriteProductValue) {
        this.favoriteProductValue = favoriteProductValue;
    }

    public TextView getEvaluateText() {
        return evaluateText;
    }

    public void setEvaluateText(TextView evaluateText) {
        this.evaluateText = evaluateText;
    }
}
