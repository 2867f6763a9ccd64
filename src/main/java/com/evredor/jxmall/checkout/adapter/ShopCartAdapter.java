/*
 * Feeds an ExpandableListView with a shopping cart: one group per StoreGroup in groups, whose
 * products come from childrenByGroup under the store's id, plus an extra last group showing a
 * recommendation header and ten rows of images. getGroupView and getChildView keep holder objects
 * as view tags keyed by layout id, and on each bind they attach new listener objects that capture
 * the row's positions. Those listeners call back through checkChangeListener and
 * productActionListener, so both must be set before the user taps a row. Each store's edit flag,
 * toggled by EditClickListener, picks which layout its product rows show.
 */
package com.evredor.jxmall.checkout.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.model.CartProduct;
import com.evredor.jxmall.model.StoreGroup;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.util.List;
import java.util.Map;

public class ShopCartAdapter extends BaseExpandableListAdapter {

    /**
     * Stores in display order; the group index equal to this list's size is the recommendation
     * group, not an entry here.
     */
    private List<StoreGroup> groups;
    /**
     * Products per store, keyed by StoreGroup.getStoreId(); every store in groups needs an entry,
     * because getChildrenCount and getChild use the lookup result without a null check.
     */
    private Map<String,List<CartProduct>> childrenByGroup;
    private OnGroupSelectListener groupSelectListener;
    public int mode = 0;
    /**
     * Used to inflate rows and, through DeleteClickListener, to build the delete dialog.
     */
    Context context;


    /**
     * Package-private so the listener classes can call them; both stay null until their setters
     * run, and the listeners call them unchecked.
     */
    OnCheckChangeListener checkChangeListener;
    OnProductActionListener productActionListener;


    /**
     * Positions passed in are those captured when the row was bound; numView is the row's count
     * TextView.
     */
    public interface OnProductActionListener{

        /***
         * the plus number for product
         * @param groupPosition
         * @param childPosition
         */
        void onProductAdd(int groupPosition, int childPosition, View numView, boolean isChecked);
        /***
         * the reduce number for product
         * @param groupPosition
         * @param childPosition
         */
        void onProductReduce(int groupPosition, int childPosition, View numView, boolean isChecked);

        /***
         * delete one product
         * @param groupPosition
         * @param childPosition
         */
        void onProductDelete(int groupPosition, int childPosition);

    }

    public interface OnGroupSelectListener{
        void onGroupSelect(int position);
    }


    public OnGroupSelectListener getGroupSelectListener() {
        return groupSelectListener;
    }

    public void setGroupSelectListener(OnGroupSelectListener groupSelectListener) {
        this.groupSelectListener = groupSelectListener;
    }


    /**
     * Both methods run after the model's checked flag has already been set to isChecked.
     */
    public interface OnCheckChangeListener{
        void onGroupCheckChanged(int groupPosition, boolean isChecked);
        void onChildCheckChanged(int groupPosition, int childPosition, boolean isChecked);
    }

    public void setCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public void setProductActionListener(OnProductActionListener productActionListener) {
        this.productActionListener = productActionListener;
    }


    /**
     * Keeps the given list and map references themselves, so later changes to them show up once
     * the list is redrawn.
     */
    public ShopCartAdapter(List<StoreGroup> list, Map<String,List<CartProduct>> map, Context context){
        this.groups = list;
        this.childrenByGroup = map;
        this.context = context;
    }

    /**
     * Adds one group for the recommendation section, which exists even when the cart is empty: 3
     * stores give 4 groups with index 3 as the recommendation, and 0 stores give 1 group with
     * index 0 as the recommendation.
     */
    @Override
    public int getGroupCount() {
        if(groups.size() > 0){
            return groups.size() + 1;
        }else{
            return 1;
        }
    }

    /**
     * The recommendation group always reports ten rows; with 2 stores getGroupCount is 3, so index
     * 2 returns 10 while indexes 0 and 1 return the size of that store's product list.
     */
    @Override
    public int getChildrenCount(int i) {
        if(i == getGroupCount() - 1){
            return 10; // for recommended group
        }
        String key = groups.get(i).getStoreId();
        return childrenByGroup.get(key).size();
    }

    /**
     * Only valid below groups.size(), since getGroup reads groups directly; for those indexes it
     * is true unless the entry is null.
     */
    public boolean isStoreGroup( int position){
        if(getGroup(position) instanceof StoreGroup){
            return true;
        }
        return false;
    }

    /**
     * Reads groups directly, so the recommendation index is out of range here.
     */
    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    /**
     * Returns null for the recommendation group, whose rows have no CartProduct.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if(groupPosition == getGroupCount() -1){
            return null;
        }
        return childrenByGroup.get(groups.get(groupPosition).getStoreId()).get(childPosition);
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    /**
     * Ids are plain positions, which is why hasStableIds reports false.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public List<StoreGroup> getGroups(){
        return groups;
    }

    /**
     * Only swaps the list; childrenByGroup is kept, and nothing is redrawn until
     * notifyDataSetChanged is called.
     */
    public void setGroups(List<StoreGroup> groups){
        this.groups = groups;
    }

    /**
     * Builds either the recommendation header for the last group or a store header with its
     * checkbox, name, edit button and top separator.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        StoreHolder viewHolder = null;
        FooterHolder footViewHolder = null;

        if (groupPosition == getGroupCount() - 1) {
            //如果是尾组
            footViewHolder = convertView != null ? (FooterHolder) convertView.getTag(R.layout.component_pub_title) : null;
            // A recycled view carrying no holder under the footer layout key, such as a store
            // header, is replaced by a newly inflated header; its title view is found but given no
            // text here.
            if (convertView == null || footViewHolder == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.component_pub_title, null);
                footViewHolder = new FooterHolder();
                footViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(R.layout.component_pub_title, footViewHolder);
            }else{
                footViewHolder = (FooterHolder) convertView.getTag(R.layout.component_pub_title);
            }
        } else {
            //如果是不是尾组
            viewHolder = (StoreHolder) (convertView != null && viewHolder != null ? convertView.getTag(R.layout.item_shopcart_group) : null);
            if (convertView == null || viewHolder == null) {
                viewHolder = new StoreHolder();

                convertView = View.inflate(context, R.layout.item_shopcart_group,null);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.determine_chekbox);
                viewHolder.title = (TextView) convertView.findViewById(R.id.tv_source_name);
                viewHolder.editButton = (Button) convertView.findViewById(R.id.tv_store_edtor);
                viewHolder.topSeparator = convertView.findViewById(R.id.top_sep);
                convertView.setTag(R.layout.item_shopcart_group, viewHolder);
            }

            final StoreGroup group = (StoreGroup) getGroup(groupPosition);

            // When the entry is null the inflated view is returned without any binding.
            if (group != null) {
                viewHolder.title.setText(group.getStoreName());
                // A new listener on each bind keeps the captured position and StoreGroup matched
                // to this row.
                viewHolder.checkBox.setOnClickListener(new GroupCheckListener(this, group, groupPosition));
                // setChecked does not fire the OnClickListener, so restoring the state here never
                // reaches the check callback.
                viewHolder.checkBox.setChecked(group.isChecked());
                // The label shows what a tap will do: finish while editing, edit otherwise.
                if(group.isEditing()){
                    viewHolder.editButton.setText("完成");
                }else{
                    viewHolder.editButton.setText("编辑");
                }
                // A tap flips this store's edit flag and redraws the list, which swaps the layouts
                // of its product rows.
                viewHolder.editButton.setOnClickListener(new EditClickListener(groupPosition, viewHolder.editButton, group));

                // The first store hides its top separator; every later store shows it.
                if(groupPosition == 0){
                    viewHolder.topSeparator.setVisibility(View.GONE);
                }else{
                    viewHolder.topSeparator.setVisibility(View.VISIBLE);
                }
            }

        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,View convertView, ViewGroup parent) {
        if(groupPosition == getGroupCount() - 1){

            RecommendHolder holder = null;
            // The holder is looked up under the recommendation layout key, so a recycled product
            // row yields null and is replaced.
            if(convertView != null){
                holder = (RecommendHolder) convertView.getTag(R.layout.item_shoppingcar_product_list);
            }
            if(convertView == null || holder == null){
                holder = new RecommendHolder();

                convertView = View.inflate(context, R.layout.item_shoppingcar_product_list,null);

                holder.icon = (ImageView) convertView.findViewById(R.id.img_left_product_icon);
                holder.title = (TextView) convertView.findViewById(R.id.tv_left_product_title);
                holder.price = (TextView) convertView.findViewById(R.id.tv_left_product_price);
                holder.payCount = (TextView) convertView.findViewById(R.id.tv_left_pay_person_count);
                holder.separator = convertView.findViewById(R.id.sep);
                holder.icon2 = (ImageView) convertView.findViewById(R.id.img_left_product_icon2);
                holder.title2 = (TextView) convertView.findViewById(R.id.tv_left_product_title2);
                holder.price2 = (TextView) convertView.findViewById(R.id.tv_left_product_price2);
                holder.payCount2 = (TextView) convertView.findViewById(R.id.tv_left_pay_person_count2);
                holder.separator2 = convertView.findViewById(R.id.sep2);

                convertView.setTag(R.layout.item_shoppingcar_product_list, holder);
            }

            // Both slots of every recommendation row load the same two fixed remote images;
            // titles, prices and counts are not filled.
            ImageLoaderHelper.getInstance().displayImageNoCheck("https://img.alicdn.com/bao/uploaded/i3/TB1LNtfJFXXXXaFXFXXXXXXXXXX_!!0-item_pic.jpg_250x250.jpg",holder.icon);
            ImageLoaderHelper.getInstance().displayImageNoCheck("https://img.alicdn.com/bao/uploaded/i7/TB1FZIBKVXXXXcBXXXXyULW.XXX_101307.jpg_250x250.jpg",holder.icon2);
        }else{
            ProductHolder holder = null;
            // product rows are always inflated fresh, recycled views are not reused
            if(convertView != null && holder != null){
                holder = (ProductHolder) convertView.getTag(R.layout.item_shopcart_product);
            }
            if(convertView == null || holder == null){
                holder = new ProductHolder();

                convertView = View.inflate(context, R.layout.item_shopcart_product,null);

                holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
                holder.intro = (TextView) convertView.findViewById(R.id.tv_intro);
                holder.price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.addButton = (ImageView) convertView.findViewById(R.id.tv_add);
                holder.reduceButton = (ImageView) convertView.findViewById(R.id.tv_reduce);
                holder.num = (TextView) convertView.findViewById(R.id.tv_num);
                holder.noEditLayout = (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);
                holder.skuName = (TextView) convertView.findViewById(R.id.tv_sku_name_value);
                holder.discountPrice = (TextView) convertView.findViewById(R.id.tv_discount_price);
                holder.buyNum = (TextView) convertView.findViewById(R.id.tv_buy_num);
                holder.editLayout = (LinearLayout) convertView.findViewById(R.id.ll_edtor);
                holder.colorSize = (TextView) convertView.findViewById(R.id.tv_colorsize);
                holder.deleteButton = (TextView) convertView.findViewById(R.id.tv_goods_delete);
                holder.picture = (ImageView) convertView.findViewById(R.id.iv_adapter_list_pic);
                holder.topSeparator = convertView.findViewById(R.id.top_sep);
                holder.bottomSeparator = convertView.findViewById(R.id.bottom_sep);


                convertView.setTag(R.layout.item_shopcart_product, holder);
            }


            // Edit mode is per store, so all products of a store switch together between the edit
            // layout and the normal layout.
            StoreGroup group = groups.get(groupPosition);
            if(group.isEditing()){
                holder.editLayout.setVisibility(View.VISIBLE);
                holder.noEditLayout.setVisibility(View.GONE);
            }else{
                holder.editLayout.setVisibility(View.GONE);
                holder.noEditLayout.setVisibility(View.VISIBLE);
            }
            // This branch handles store indexes only, so getChild reaches the product list; the
            // null check below covers a null list entry.
            final CartProduct product = (CartProduct) getChild(groupPosition, childPosition);
            // Only the first product of a store hides its top separator.
            if(childPosition == 0){

                holder.topSeparator.setVisibility(View.GONE);
            }else{
                holder.bottomSeparator.setVisibility(View.VISIBLE);
            }
            if (product != null) {



                holder.intro.append("");
                holder.price.setText("￥" + product.getPrice());
                holder.num.setText("" + product.getCount());
                holder.picture.setImageResource(product.getImageResId());
                holder.skuName.setText("颜色：" + product.getColor() + ", 尺码：" + product.getSize());
                // The strikethrough covers the currency sign plus the price text: an original
                // price of 99.0 gives "￥99.0", and the span end is 4 + 1 = 5, the full length.
                SpannableString sp = new SpannableString("￥" + product.getOriginalPrice() + "");
                sp.setSpan(new StrikethroughSpan(), 0,(product.getOriginalPrice() + "").length() + 1, 33);
                // append adds to whatever the view already holds, so old text is cleared first to
                // keep a single price.
                if(holder.discountPrice.getText().toString().length() > 0){
                    holder.discountPrice.setText("");
                }

                holder.discountPrice.append(sp);

                holder.buyNum.setText("x" + product.getCount());


                // The state is restored before the listener is attached; setChecked would not
                // trigger it either way.
                holder.checkBox.setChecked(product.isChecked());
                holder.checkBox.setOnClickListener(new ChildCheckListener(this, product, holder, groupPosition, childPosition));

                // The add and reduce listeners keep the holder, so they read the count view and
                // checkbox as they are at tap time.
                holder.addButton.setOnClickListener(new AddClickListener(this, groupPosition, childPosition, holder));

                holder.reduceButton.setOnClickListener(new ReduceClickListener(this, groupPosition, childPosition, holder));

                // Delete goes through a confirmation dialog before the callback is reached.
                holder.deleteButton.setOnClickListener(new DeleteClickListener(this, groupPosition, childPosition));

            }
        }
        return convertView;
    }

    /**
     * Toggles one store's edit flag and redraws the whole list, so getGroupView and getChildView
     * rebuild both the button label and the product layouts.
     */
    class EditClickListener implements View.OnClickListener{

        private int position;
        private Button button;
        private StoreGroup group;

        public EditClickListener(int position, Button button, StoreGroup group){
            this.position = position;
            this.button = button;
            this.group = group;
        }
        @Override
        public void onClick(View v) {
            // v is the button this listener was attached to, so the ids match for taps on it.
            if(v.getId() == button.getId()){
                if(group.isEditing()){
                    group.setEditing(false);
                }else{
                    group.setEditing(true);
                }

                notifyDataSetChanged();
            }
        }
    }

    /**
     * Child rows are not selectable, so taps reach only the listeners set on their own widgets.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * Caches a store header's views, stored as the tag under R.layout.item_shopcart_group.
     */
    private class StoreHolder {
        CheckBox checkBox;
        TextView title;
        Button editButton;
        View topSeparator;
    }

    /**
     * Caches the recommendation header's title view under R.layout.component_pub_title.
     */
    public class FooterHolder {
        TextView title;
    }


    /**
     * Caches a product row's views under R.layout.item_shopcart_product; the add and reduce
     * listeners also hold it to read num and checkBox.
     */
    class ProductHolder {
        CheckBox checkBox;
        TextView title;
        TextView intro;
        TextView price;
        ImageView addButton;
        TextView num;
        ImageView reduceButton;
        RelativeLayout noEditLayout;
        TextView skuName;
        TextView discountPrice;
        TextView buyNum;
        LinearLayout editLayout;
        TextView colorSize;
        TextView deleteButton;
        ImageView picture;
        View topSeparator;
        View bottomSeparator;

        /**
         * The private constructor still lets the enclosing adapter create holders.
         */
        private ProductHolder() {}
    }


    /**
     * Caches a recommendation row that has two product slots, the second set named with a 2
     * suffix.
     */
    public class RecommendHolder {
        ImageView icon;
        TextView title;
        TextView price;
        TextView payCount;
        View separator;

        ImageView icon2;
        TextView title2;
        TextView price2;
        TextView payCount2;
        View separator2;
    }


}
