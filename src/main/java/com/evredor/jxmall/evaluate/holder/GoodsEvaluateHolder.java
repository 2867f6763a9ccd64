/*
 * Binds one row of a goods evaluation list: it looks up the goods picture, the text box, a
 * three-column grid of picked photos and five rows of five star images, and turns their taps into
 * callbacks. A star tap goes through onClick to the StarClickListener with the star's index 0–4,
 * the holder's position, that row's star array and a row code 0–4. A photo tap from
 * PublishImageAdapter reaches onItemClick and is passed on to the ItemClickListener when one is
 * set. setStarClickListener must be called before the first star tap, and setSelectedImages pushes
 * a new photo list into the grid.
 */
package com.evredor.jxmall.evaluate.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.jxmall.R;
import com.evredor.jxmall.photo.PublishImageAdapter;
import com.evredor.jxmall.view.WrapContentGridLayoutManager;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Serves as click listener both for its own star views and for the photo adapter, so both kinds of
 * tap land in this object before they reach the outside listeners.
 */
public class GoodsEvaluateHolder extends RecyclerView.ViewHolder implements View.OnClickListener, PublishImageAdapter.PublishImageClickListener {
    private Context context;
    private PublishImageAdapter imageAdapter;
    private ImageView goodsImage;
    private EditText evaluateText;
    private ImageButton closeButton;
    private RecyclerView commentList;
    private LinearLayout publishLayout;
    private ImageView goodsStar1,goodsStar2,goodsStar3,goodsStar4,goodsStar5;
    private ImageView shopsStar1,shopsStar2,shopsStar3,shopsStar4,shopsStar5;
    private ImageView shipmentsStar1,shipmentsStar2,shipmentsStar3,shipmentsStar4,shipmentsStar5;
    private ImageView describeStar1,describeStar2,describeStar3,describeStar4,describeStar5;
    private ImageView serveStar1,serveStar2,serveStar3,serveStar4,serveStar5;
    /**
     * Receives every star tap; onClick calls it without a null check, so it must be set before any
     * star can be tapped, or the tap throws NullPointerException.
     */
    private StarClickListener starClickListener;
    /**
     * Row type given by the caller; it is only handed to PublishImageAdapter in the constructor.
     */
    private int itemType;

    /**
     * These arrays are built during field initialization, while every starN field is still null,
     * so each array starts as five null slots. The constructor then fills the slots with the
     * looked-up views and does not assign the starN fields, so those fields and their getters hold
     * null unless a setter is called.
     */
    ImageView[] goodsStars = {goodsStar1,goodsStar2,goodsStar3,goodsStar4,goodsStar5};
    ImageView[] shopsStars = {shopsStar1,shopsStar2,shopsStar3,shopsStar4,shopsStar5};
    ImageView[] shipmentsStars = {shipmentsStar1,shipmentsStar2,shipmentsStar3,shipmentsStar4,shipmentsStar5};
    ImageView[] describeStars = {describeStar1,describeStar2,describeStar3,describeStar4,describeStar5};
    ImageView[] serveStars = {serveStar1,serveStar2,serveStar3,serveStar4,serveStar5};

    /**
     * Returns the adapter made in the constructor, which was given selectedImages and has this
     * holder registered for photo taps.
     */
    public PublishImageAdapter getImageAdapter() {
        return imageAdapter;
    }
    /**
     * Only swaps the field: the RecyclerView keeps the adapter set in the constructor, while
     * setSelectedImages will push images into the new object instead.
     */
    public void setImageAdapter(PublishImageAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
    }
    public ImageView getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(ImageView goodsImage) {
        this.goodsImage = goodsImage;
    }

    public EditText getEvaluateText() {
        return evaluateText;
    }

    public void setEvaluateText(EditText evaluateText) {
        this.evaluateText = evaluateText;
    }

    public ImageButton getCloseButton() {
        return closeButton;
    }

    public void setCloseButton(ImageButton closeButton) {
        this.closeButton = closeButton;
    }

    /**
     * The constructor puts the looked-up first goods star in goodsStars[0], not in this field.
     */
    public ImageView getGoodsStar1() {
        return goodsStar1;
    }

    public void setGoodsStar1(ImageView goodsStar1) {
        this.goodsStar1 = goodsStar1;
    }

    public ImageView getGoodsStar2() {
        return goodsStar2;
    }

    public void setGoodsStar2(ImageView goodsStar2) {
        this.goodsStar2 = goodsStar2;
    }

    public ImageView getGoodsStar3() {
        return goodsStar3;
    }

    public void setGoodsStar3(ImageView goodsStar3) {
        this.goodsStar3 = goodsStar3;
    }

    public ImageView getGoodsStar4() {
        return goodsStar4;
    }

    public void setGoodsStar4(ImageView goodsStar4) {
        this.goodsStar4 = goodsStar4;
    }

    public ImageView getGoodsStar5() {
        return goodsStar5;
    }

    public void setGoodsStar5(ImageView goodsStar5) {
        this.goodsStar5 = goodsStar5;
    }

    public ImageView getShopsStar1() {
        return shopsStar1;
    }

    public void setShopsStar1(ImageView shopsStar1) {
        this.shopsStar1 = shopsStar1;
    }

    public ImageView getShopsStar2() {
        return shopsStar2;
    }

    public void setShopsStar2(ImageView shopsStar2) {
        this.shopsStar2 = shopsStar2;
    }

    public ImageView getShopsStar3() {
        return shopsStar3;
    }

    public void setShopsStar3(ImageView shopsStar3) {
        this.shopsStar3 = shopsStar3;
    }

    public ImageView getShopsStar4() {
        return shopsStar4;
    }

    public void setShopsStar4(ImageView shopsStar4) {
        this.shopsStar4 = shopsStar4;
    }

    public ImageView getShopsStar5() {
        return shopsStar5;
    }

    public void setShopsStar5(ImageView shopsStar5) {
        this.shopsStar5 = shopsStar5;
    }

    public ImageView getShipmentsStar1() {
        return shipmentsStar1;
    }

    public void setShipmentsStar1(ImageView shipmentsStar1) {
        this.shipmentsStar1 = shipmentsStar1;
    }

    public ImageView getShipmentsStar2() {
        return shipmentsStar2;
    }

    public void setShipmentsStar2(ImageView shipmentsStar2) {
        this.shipmentsStar2 = shipmentsStar2;
    }

    public ImageView getShipmentsStar3() {
        return shipmentsStar3;
    }

    public void setShipmentsStar3(ImageView shipmentsStar3) {
        this.shipmentsStar3 = shipmentsStar3;
    }

    public ImageView getShipmentsStar4() {
        return shipmentsStar4;
    }

    public void setShipmentsStar4(ImageView shipmentsStar4) {
        this.shipmentsStar4 = shipmentsStar4;
    }

    public ImageView getShipmentsStar5() {
        return shipmentsStar5;
    }

    public void setShipmentsStar5(ImageView shipmentsStar5) {
        this.shipmentsStar5 = shipmentsStar5;
    }

    public ImageView getDescribeStar1() {
        return describeStar1;
    }

    public void setDescribeStar1(ImageView describeStar1) {
        this.describeStar1 = describeStar1;
    }

    public ImageView getDescribeStar2() {
        return describeStar2;
    }

    public void setDescribeStar2(ImageView describeStar2) {
        this.describeStar2 = describeStar2;
    }

    public ImageView getDescribeStar3() {
        return describeStar3;
    }

    public void setDescribeStar3(ImageView describeStar3) {
        this.describeStar3 = describeStar3;
    }

    public ImageView getDescribeStar4() {
        return describeStar4;
    }

    public void setDescribeStar4(ImageView describeStar4) {
        this.describeStar4 = describeStar4;
    }

    public ImageView getDescribeStar5() {
        return describeStar5;
    }

    public void setDescribeStar5(ImageView describeStar5) {
        this.describeStar5 = describeStar5;
    }

    public ImageView getServeStar1() {
        return serveStar1;
    }

    public void setServeStar1(ImageView serveStar1) {
        this.serveStar1 = serveStar1;
    }

    public ImageView getServeStar2() {
        return serveStar2;
    }

    public void setServeStar2(ImageView serveStar2) {
        this.serveStar2 = serveStar2;
    }

    public ImageView getServeStar3() {
        return serveStar3;
    }

    public void setServeStar3(ImageView serveStar3) {
        this.serveStar3 = serveStar3;
    }

    public ImageView getServeStar4() {
        return serveStar4;
    }

    public void setServeStar4(ImageView serveStar4) {
        this.serveStar4 = serveStar4;
    }

    public ImageView getServeStar5() {
        return serveStar5;
    }

    public void setServeStar5(ImageView serveStar5) {
        this.serveStar5 = serveStar5;
    }

    public LinearLayout getPublishLayout() {
        return publishLayout;
    }

    public void setPublishLayout(LinearLayout publishLayout) {
        this.publishLayout = publishLayout;
    }

    /**
     * itemView must contain every id looked up here; findViewById returns null for a missing id,
     * and the next setLayoutManager or setOnClickListener call on it throws.
     */
    public GoodsEvaluateHolder(View itemView, Context context, int type) {
        super(itemView);

        this.context = context;
        this.itemType = type;
        goodsImage = (ImageView) itemView.findViewById(R.id.iv_goods_img);
        evaluateText = (EditText) itemView.findViewById(R.id.et_goods_evaluate);
        commentList = (RecyclerView) itemView.findViewById(R.id.comment_rv_show);
        // Three columns, so for example five picked photos are laid out as one row of three and
        // one row of two.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 3);
        commentList.setLayoutManager(layoutManager);
        // Lets the grid skip re-measuring itself when only the adapter's content changes.
        commentList.setHasFixedSize(true);
        // selectedImages is already an empty list here: field initializers run before the
        // constructor body, even though its declaration comes later in the file.
        imageAdapter = new PublishImageAdapter(context, selectedImages, itemType);
        commentList.setAdapter(imageAdapter);

        // Each slot's index is the 0-based star index that onClick later reports, and every star
        // view gets this holder as its click listener.
        goodsStars[0] = (ImageView) itemView.findViewById(R.id.iv_goods_star_1);
        goodsStars[0].setOnClickListener(this);
        goodsStars[1] = (ImageView) itemView.findViewById(R.id.iv_goods_star_2);
        goodsStars[1].setOnClickListener(this);
        goodsStars[2] = (ImageView) itemView.findViewById(R.id.iv_goods_star_3);
        goodsStars[2].setOnClickListener(this);
        goodsStars[3] = (ImageView) itemView.findViewById(R.id.iv_goods_star_4);
        goodsStars[3].setOnClickListener(this);
        goodsStars[4] = (ImageView) itemView.findViewById(R.id.iv_goods_star_5);
        goodsStars[4].setOnClickListener(this);

        // The shops, shipments, describe and serve rows follow the same pattern: slot index equals
        // the number in the id minus one.
        shopsStars[0] = (ImageView) itemView.findViewById(R.id.iv_shops_star_1);
        shopsStars[0].setOnClickListener(this);
        shopsStars[1] = (ImageView) itemView.findViewById(R.id.iv_shops_star_2);
        shopsStars[1].setOnClickListener(this);
        shopsStars[2] = (ImageView) itemView.findViewById(R.id.iv_shops_star_3);
        shopsStars[2].setOnClickListener(this);
        shopsStars[3] = (ImageView) itemView.findViewById(R.id.iv_shops_star_4);
        shopsStars[3].setOnClickListener(this);
        shopsStars[4] = (ImageView) itemView.findViewById(R.id.iv_shops_star_5);
        shopsStars[4].setOnClickListener(this);

        shipmentsStars[0] = (ImageView) itemView.findViewById(R.id.iv_shipments_star_1);
        shipmentsStars[0].setOnClickListener(this);
        shipmentsStars[1] = (ImageView) itemView.findViewById(R.id.iv_shipments_star_2);
        shipmentsStars[1].setOnClickListener(this);
        shipmentsStars[2] = (ImageView) itemView.findViewById(R.id.iv_shipments_star_3);
        shipmentsStars[2].setOnClickListener(this);
        shipmentsStars[3] = (ImageView) itemView.findViewById(R.id.iv_shipments_star_4);
        shipmentsStars[3].setOnClickListener(this);
        shipmentsStars[4] = (ImageView) itemView.findViewById(R.id.iv_shipments_star_5);
        shipmentsStars[4].setOnClickListener(this);

        describeStars[0] = (ImageView) itemView.findViewById(R.id.iv_describe_star_1);
        describeStars[0].setOnClickListener(this);
        describeStars[1] = (ImageView) itemView.findViewById(R.id.iv_describe_star_2);
        describeStars[1].setOnClickListener(this);
        describeStars[2] = (ImageView) itemView.findViewById(R.id.iv_describe_star_3);
        describeStars[2].setOnClickListener(this);
        describeStars[3] = (ImageView) itemView.findViewById(R.id.iv_describe_star_4);
        describeStars[3].setOnClickListener(this);
        describeStars[4] = (ImageView) itemView.findViewById(R.id.iv_describe_star_5);
        describeStars[4].setOnClickListener(this);

        serveStars[0] = (ImageView) itemView.findViewById(R.id.iv_serve_star_1);
        serveStars[0].setOnClickListener(this);
        serveStars[1] = (ImageView) itemView.findViewById(R.id.iv_serve_star_2);
        serveStars[1].setOnClickListener(this);
        serveStars[2] = (ImageView) itemView.findViewById(R.id.iv_serve_star_3);
        serveStars[2].setOnClickListener(this);
        serveStars[3] = (ImageView) itemView.findViewById(R.id.iv_serve_star_4);
        serveStars[3].setOnClickListener(this);
        serveStars[4] = (ImageView) itemView.findViewById(R.id.iv_serve_star_5);
        serveStars[4].setOnClickListener(this);


        // Looked up and exposed through its getter; nothing else in this class acts on it.
        publishLayout = (LinearLayout) itemView.findViewById(R.id.publish_ll);
        // Both the forwarder and this holder relay a photo tap to itemClickListener in the same
        // way, so either registration leads to the same callback.
        imageAdapter.setOnItemClickListener(new ItemClickForwarder(this));
        imageAdapter.setOnItemClickListener(this);
    }

    /**
     * Outside callback for photo taps in the grid; position is the index reported by
     * PublishImageAdapter.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Maps the tapped view's id to a star index 0–4 and a row code: 0 goods, 1 shops, 2 shipments,
     * 3 describe, 4 serve. For example, tapping the third shops star sends i = 2, numType = 1 and
     * shopsStars. Nothing here changes the star images; the listener gets the whole row array with
     * the index. Ids not listed fall through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //商品评分
            case R.id.iv_goods_star_1:
                // getPosition() is read at tap time, so it reports where the holder is bound now,
                // not where it was when created.
                starClickListener.onStarClick(v, 0, getPosition(), goodsStars, 0);
                break;
            case R.id.iv_goods_star_2:
                starClickListener.onStarClick(v, 1, getPosition(), goodsStars, 0);
                break;
            case R.id.iv_goods_star_3:
                starClickListener.onStarClick(v, 2, getPosition(), goodsStars, 0);
                break;
            case R.id.iv_goods_star_4:
                starClickListener.onStarClick(v, 3, getPosition(), goodsStars, 0);
                break;
            case R.id.iv_goods_star_5:
                starClickListener.onStarClick(v, 4, getPosition(), goodsStars, 0);
                break;

            //店铺评分
            case R.id.iv_shops_star_1:
                // The row code is fixed per case, so a view moved into another array by a setter
                // still reports its original row.
                starClickListener.onStarClick(v, 0, getPosition(), shopsStars, 1);
                break;
            case R.id.iv_shops_star_2:
                starClickListener.onStarClick(v, 1, getPosition(), shopsStars, 1);
                break;
            case R.id.iv_shops_star_3:
                starClickListener.onStarClick(v, 2, getPosition(), shopsStars, 1);
                break;
            case R.id.iv_shops_star_4:
                starClickListener.onStarClick(v, 3, getPosition(), shopsStars, 1);
                break;
            case R.id.iv_shops_star_5:
                starClickListener.onStarClick(v, 4, getPosition(), shopsStars, 1);
                break;

            //配送评分
            case R.id.iv_shipments_star_1:
                starClickListener.onStarClick(v, 0, getPosition(), shipmentsStars, 2);
                break;
            case R.id.iv_shipments_star_2:
                starClickListener.onStarClick(v, 1, getPosition(), shipmentsStars, 2);
                break;
            case R.id.iv_shipments_star_3:
                starClickListener.onStarClick(v, 2, getPosition(), shipmentsStars, 2);
                break;
            case R.id.iv_shipments_star_4:
                starClickListener.onStarClick(v, 3, getPosition(), shipmentsStars, 2);
                break;
            case R.id.iv_shipments_star_5:
                starClickListener.onStarClick(v, 4, getPosition(), shipmentsStars, 2);
                break;

            //描述评分
            case R.id.iv_describe_star_1:
                // numType 3 for the describe row; the star index still comes from the id, not from
                // the view's place in the array.
                starClickListener.onStarClick(v, 0, getPosition(), describeStars, 3);
                break;
            case R.id.iv_describe_star_2:
                starClickListener.onStarClick(v, 1, getPosition(), describeStars, 3);
                break;
            case R.id.iv_describe_star_3:
                starClickListener.onStarClick(v, 2, getPosition(), describeStars, 3);
                break;
            case R.id.iv_describe_star_4:
                starClickListener.onStarClick(v, 3, getPosition(), describeStars, 3);
                break;
            case R.id.iv_describe_star_5:
                starClickListener.onStarClick(v, 4, getPosition(), describeStars, 3);
                break;

            //服务评分
            case R.id.iv_serve_star_1:
                // The array argument is the current field value, so an array set through
                // setServeStars is what the listener receives, though only the views registered in
                // the constructor deliver clicks.
                starClickListener.onStarClick(v, 0, getPosition(), serveStars, 4);
                break;
            case R.id.iv_serve_star_2:
                starClickListener.onStarClick(v, 1, getPosition(), serveStars, 4);
                break;
            case R.id.iv_serve_star_3:
                starClickListener.onStarClick(v, 2, getPosition(), serveStars, 4);
                break;
            case R.id.iv_serve_star_4:
                starClickListener.onStarClick(v, 3, getPosition(), serveStars, 4);
                break;
            case R.id.iv_serve_star_5:
                starClickListener.onStarClick(v, 4, getPosition(), serveStars, 4);
                break;

        }

    }

    /**
     * Package-private so ItemClickForwarder can read it directly; while null, photo taps are
     * dropped.
     */
    ItemClickListener itemClickListener;

    /**
     * Called by PublishImageAdapter for a tap on a photo cell; view and position are passed on
     * unchanged.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Public, so it can be reassigned directly, but only setSelectedImages also hands a new list
     * to the adapter.
     */
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Stores the argument even when it is null, but only a non-null list is given to the adapter
     * and followed by a full refresh; with null the adapter is left as it was.
     */
    public void setSelectedImages(ArrayList<ImageItem> selectedImages) {
        this.selectedImages = selectedImages;
        if (selectedImages != null) {
            imageAdapter.setImages(selectedImages);
            imageAdapter.notifyDataSetChanged();
        }
    }

    public RecyclerView getCommentList() {
        return commentList;
    }

    /**
     * Only replaces the field; the layout manager and adapter stay on the RecyclerView looked up
     * in the constructor.
     */
    public void setCommentList(RecyclerView commentList) {
        this.commentList = commentList;
    }

    /**
     * i is the 0-based star index, position the holder's position, starImgs the five views of the
     * tapped row, and numType the row code 0–4 chosen in onClick.
     */
    public interface StarClickListener{
        void onStarClick(View v, int i,int position, ImageView[] starImgs,int numType);
    }

    public StarClickListener getStarClickListener() {
        return starClickListener;
    }

    /**
     * Must be called before the row can receive a star tap.
     */
    public void setStarClickListener(StarClickListener starClickListener) {
        this.starClickListener = starClickListener;
    }

    public ImageView[] getGoodsStars() {
        return goodsStars;
    }

    /**
     * Replacing an array changes what onClick passes to the listener but registers no click
     * handling on the new views.
     */
    public void setGoodsStars(ImageView[] goodsStars) {
        this.goodsStars = goodsStars;
    }

    public ImageView[] getShopsStars() {
        return shopsStars;
    }

    public void setShopsStars(ImageView[] shopsStars) {
        this.shopsStars = shopsStars;
    }

    public ImageView[] getShipmentsStars() {
        return shipmentsStars;
    }

    public void setShipmentsStars(ImageView[] shipmentsStars) {
        this.shipmentsStars = shipmentsStars;
    }

    public ImageView[] getDescribeStars() {
        return describeStars;
    }

    public void setDescribeStars(ImageView[] describeStars) {
        this.describeStars = describeStars;
    }

    public ImageView[] getServeStars() {
        return serveStars;
    }

    public void setServeStars(ImageView[] serveStars) {
        this.serveStars = serveStars;
    }
}
