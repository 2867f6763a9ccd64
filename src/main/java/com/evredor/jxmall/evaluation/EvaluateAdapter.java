/*
 * Lists ordered goods in a ListView so that each one can be rated and commented on. getView
 * inflates a row or reuses one, fills it from the OrderGoodsModel at that position and resets the
 * rating to "good". It then attaches a new check listener to each of the three rating buttons and
 * a SubmitClickListener to the submit button. The check listeners keep exactly one rating checked.
 * The submit listener reads the rating and the comment and hands them to the SubmitListener that
 * the owner registers through setSubmitListener.
 */
package com.evredor.jxmall.evaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.model.OrderGoodsModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.util.ArrayList;

public class EvaluateAdapter extends BaseAdapter {
    Context context;
    ArrayList<OrderGoodsModel> goods;
    String storeName;
    /**
     * Receives each submitted evaluation. While it is null, submit clicks leave the row unchanged.
     */
    SubmitListener submitListener;

    public EvaluateAdapter(Context context, ArrayList<OrderGoodsModel> goods, String storeName){
        this.context = context;
        this.goods = goods;
        this.storeName = storeName;
    }

    public interface SubmitListener{
        /**
         * The score is "1", "2" or "3" as set by SubmitClickListener, or null if no button is
         * checked. The position is the row's index in goods.
         */
        void onSubmit(String order_id, String content, String score, int position);
    }

    public ArrayList<OrderGoodsModel> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<OrderGoodsModel> goods) {
        this.goods = goods;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public SubmitListener getSubmitListener() {
        return submitListener;
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list instead of an exception.
        return goods != null ? goods.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final OrderGoodsModel model = goods.get(position);
        // A new row looks up its child views once and stores them in a ViewHolder tag. A recycled
        // row takes that tag back and skips the lookups.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluation, null);
            holder = new ViewHolder();
            holder.storeName = (TextView)convertView.findViewById(R.id.evaluation_store_name);
            holder.image = (ImageView)convertView.findViewById(R.id.product_img);
            holder.goodsName = (TextView)convertView.findViewById(R.id.name);
            holder.price = (TextView)convertView.findViewById(R.id.price);
            holder.quantity = (TextView)convertView.findViewById(R.id.num);
            holder.hiddenView = (TextView)convertView.findViewById(R.id.hidden);
            holder.specification = (TextView)convertView.findViewById(R.id.param);
            holder.goodRadio = (RadioButton)convertView.findViewById(R.id.good);
            holder.justSosoRadio = (RadioButton) convertView.findViewById(R.id.justsoso);
            holder.badRadio = (RadioButton) convertView.findViewById(R.id.bad);
            holder.submitButton = (TextView)convertView.findViewById(R.id.btn_submit);
            holder.editText = (EditText)convertView.findViewById(R.id.edit);
            holder.contentText = (TextView)convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // The store name header is hidden on the last row and shown on every other row. With three
        // goods, rows 0 and 1 show it and row 2 does not.
        if(position == getCount() - 1){
            holder.storeName.setVisibility(View.GONE);
        }else{
            holder.storeName.setVisibility(View.VISIBLE);
            holder.storeName.setText(storeName);
        }
        holder.goodsName.setText(model.getGoods_name());
        holder.price.setText(model.getPrice());
        holder.quantity.setText("x " + model.getQuantity());
        ImageLoaderHelper.getInstance().displayImageNoCheck(model.getGoods_image(), holder.image);
        holder.hiddenView.setVisibility(View.GONE);
        holder.specification.setText(model.getSpecification());
        // Each bind resets the rating to good, so a recycled row never shows a choice made for
        // another item. New listeners are built on every bind and tied to this holder.
        holder.goodRadio.setChecked(true);
        holder.goodRadio.setOnClickListener(new GoodCheckListener(this, holder));
        holder.justSosoRadio.setChecked(false);
        holder.justSosoRadio.setOnClickListener(new NeutralCheckListener(this, holder));
        holder.badRadio.setChecked(false);
        holder.badRadio.setOnClickListener(new BadCheckListener(this, holder));
        // The listener captures this row's model and position, so a submit reports the goods item
        // that is bound at this moment.
        holder.submitButton.setOnClickListener(new SubmitClickListener(this, holder, model, position));
        return convertView;
    }

    /**
     * Holds a row's child views so that getView can skip repeated findViewById calls. The check
     * and submit listeners read and change these fields directly.
     */
    public class ViewHolder{
        ImageView image;
        TextView goodsName, price, quantity, hiddenView, specification, storeName, submitButton, contentText;
        RadioButton goodRadio, justSosoRadio, badRadio;
        EditText editText;
    }
}
