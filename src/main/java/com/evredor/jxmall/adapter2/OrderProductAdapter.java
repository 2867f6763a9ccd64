/*
 * Lists an order's products in an AdapterView using the view-holder pattern: each row is inflated
 * and its child views are looked up once, then the holder is kept in the row's tag and reused
 * whenever the row is recycled. Each getView call fills the product fields, attaches a
 * ProductRowClickListener to the whole row and calls bindAfterSalesButtons. That method chooses
 * the complain, refund and after-sales buttons from the order-level state string. Every button
 * listener reads actionListener when tapped and reports a fixed action type: 0 from after-sales
 * listeners, 1 from refund listeners and 2 from complain listeners.
 */
package com.evredor.jxmall.adapter2;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

public class OrderProductAdapter extends ArrayAdapter<OrderDetailModel> {
    private Context context;
    private OrderDetailModel[] details;
    /**
     * This order-level state is shared by all rows and is parsed as an integer on every getView
     * call, so it must be a decimal string.
     */
    private String state;
    private boolean editable = false;
    private boolean checkable = false;
    private boolean expandable = false;

    /**
     * These fields are package-private so that ProductRowClickListener and the button listeners
     * can read them when a tap happens.
     */
    ProductItemClickListener itemClickListener;
    ProductActionListener actionListener;

    public OrderProductAdapter(Context context, OrderDetailModel[] details, String state) {
        // Resource 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row; getItem reads the list that ArrayAdapter builds from
        // details.
        super(context, 0, details);
        this.details = details;
        this.context = context;
        this.state = state;
    }

    /**
     * With the three-argument constructor, itemClickListener stays null and row taps are ignored;
     * this constructor sets it up front.
     */
    public OrderProductAdapter(Context context, OrderDetailModel[] details, String state, ProductItemClickListener itemClickListener) {
        super(context, 0, details);
        this.details = details;
        this.itemClickListener = itemClickListener;
        this.context = context;
        this.state = state;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean getCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public ProductActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ProductActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null array.
        return details != null ? details.length : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderDetailModel product = getItem(position);
        ProductViewHolder viewHolder;

        // A null convertView means no recycled row is available. The row is inflated, the holder
        // is stored in its tag, and every child view is looked up once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_product, null);
            viewHolder = new ProductViewHolder();
            convertView.setTag(viewHolder);
            //init
            viewHolder.productImage = (ImageView) convertView.findViewById(R.id.product_img);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.param = (TextView) convertView.findViewById(R.id.param);
            viewHolder.num = (TextView) convertView.findViewById(R.id.num);
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.goodsLayout = (RelativeLayout) convertView.findViewById(R.id.rl_goods_expand);
            viewHolder.afterSalesLayout = (RelativeLayout) convertView.findViewById(R.id.rl_apply_after_sales);
            viewHolder.afterSalesButton = (TextView) convertView.findViewById(R.id.apply_after_sales);
            viewHolder.originPrice = (TextView) convertView.findViewById(R.id.origin_price);
            viewHolder.promotionValue = (TextView) convertView.findViewById(R.id.product_promotion_value);
            viewHolder.complainButton = (TextView) convertView.findViewById(R.id.complain);
        } else {
            // A recycled row reuses the holder saved in its tag, which skips findViewById.
            viewHolder = (ProductViewHolder) convertView.getTag();
        }

        // With a null product, the row keeps the text of whatever it showed before; the row
        // listener and the button binding below still run.
        if (product != null) {
            viewHolder.name.setText(product.getProductName());
            // Clearing the tag and showing the placeholder first keeps a recycled row from showing
            // the previous product's image when the new URL is empty.
            viewHolder.productImage.setTag(null);
            viewHolder.productImage.setImageResource(R.mipmap.pub_square_palceholder);
            if (!TextUtils.isEmpty(product.getProductMainImageUrl())) {
                // The tag records which URL this ImageView was last asked to show.
                viewHolder.productImage.setTag(product.getProductMainImageUrl());
                //加载图片
                ImageLoaderHelper.getInstance().displayImageNoCheck(
                        product.getProductMainImageUrl(), viewHolder.productImage
                );
            }
            if (!TextUtils.isEmpty(product.getSpecValue())) {
                String replace = product.getSpecValue().replace(";", " ");
                viewHolder.param.setText(replace);
            } else {
                // An empty string clears any spec text left over from a recycled row.
                viewHolder.param.setText("");
            }
            // For example, a buyNum of 3 shows "x  3", with two spaces.
            viewHolder.num.setText("x" + "  " + product.getBuyNum());
            viewHolder.price.setText("￥" + product.getBasePrice());
            viewHolder.originPrice.setText("￥" + product.getMarketPrice());
            // Strike-through is added to the existing paint flags.
            viewHolder.originPrice.setPaintFlags(viewHolder.originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Both branches set the visibility so that a recycled row never shows another
            // product's promotion.
            if (product.getDiscountModel() != null) {
                viewHolder.promotionValue.setVisibility(View.VISIBLE);
                viewHolder.promotionValue.setText(product.getDiscountModel().getDescription());
            } else {
                viewHolder.promotionValue.setVisibility(View.GONE);
            }
        }

        // A new listener is created on every call so the captured position follows the row
        // currently shown.
        convertView.setOnClickListener(new ProductRowClickListener(this, position));
        bindAfterSalesButtons(product, viewHolder, position);

        return convertView;
    }

    private void bindAfterSalesButtons(OrderDetailModel product, ProductViewHolder viewHolder, final int position) {
        // The switch keys on the order state, not the product. In cases 4, 6 and 7, the product's
        // own state decides only whether the refund or after-sales button appears. A non-numeric
        // state throws NumberFormatException.
        switch (Integer.parseInt(state)) {
            case 1:
                // State 1 offers only the complaint action, so the after-sales button is hidden.
                viewHolder.afterSalesLayout.setVisibility(View.VISIBLE);

                viewHolder.afterSalesButton.setVisibility(View.GONE);
                viewHolder.complainButton.setVisibility(View.VISIBLE);
                viewHolder.complainButton.setOnClickListener(new PendingComplainClickListener(this, position, product));
                break;
            case 4:

                viewHolder.afterSalesLayout.setVisibility(View.VISIBLE);
                viewHolder.complainButton.setVisibility(View.VISIBLE);
                viewHolder.complainButton.setOnClickListener(new PaidComplainClickListener(this, position, product));

                // The refund button shows only while the product has no state of its own: null
                // shows it, and any non-null value hides it. The listener is attached either way.
                if (product.getState() == null) {
                    viewHolder.afterSalesButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.afterSalesButton.setVisibility(View.GONE);
                }

                viewHolder.afterSalesButton.setText("退款");
                viewHolder.afterSalesButton.setOnClickListener(new PaidRefundClickListener(this, position, product));
                break;
            // State 5 always shows both complain and refund, without checking the product state.
            case 5:

                viewHolder.afterSalesLayout.setVisibility(View.VISIBLE);
                viewHolder.afterSalesButton.setVisibility(View.VISIBLE);
                viewHolder.complainButton.setVisibility(View.VISIBLE);
                viewHolder.complainButton.setOnClickListener(new ShippedComplainClickListener(this, position, product));
                viewHolder.afterSalesButton.setText("退款");
                viewHolder.afterSalesButton.setOnClickListener(new ShippedRefundClickListener(this, position, product));
                break;

            case 6:

                viewHolder.afterSalesLayout.setVisibility(View.VISIBLE);
                viewHolder.complainButton.setVisibility(View.VISIBLE);
                viewHolder.complainButton.setOnClickListener(new ReceivedComplainClickListener(this, position, product));
                // This uses the same null-state rule as state 4; here the button is an after-sales
                // request and reports type 0.
                if (product.getState() == null) {
                    viewHolder.afterSalesButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.afterSalesButton.setVisibility(View.GONE);
                }

                viewHolder.afterSalesButton.setText("申请售后");
                viewHolder.afterSalesButton.setOnClickListener(new ReceivedAfterSalesClickListener(this, position, product));
                break;

            case 7:

                viewHolder.afterSalesLayout.setVisibility(View.VISIBLE);
                viewHolder.complainButton.setVisibility(View.VISIBLE);
                viewHolder.complainButton.setOnClickListener(new CompletedComplainClickListener(this, position, product));
                // This follows the same null-state rule and matches state 6 except for the
                // listener classes it binds.
                if (product.getState() == null) {
                    viewHolder.afterSalesButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.afterSalesButton.setVisibility(View.GONE);
                }

                viewHolder.afterSalesButton.setText("申请售后");
                viewHolder.afterSalesButton.setOnClickListener(new CompletedAfterSalesClickListener(this, position, product));
                break;

            default:
                // Only the container is hidden; the two buttons keep their earlier visibility,
                // which cannot be seen while the container is gone.
                viewHolder.afterSalesLayout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Receives whole-row taps from ProductRowClickListener, with only the position.
     */
    public interface ProductItemClickListener {
        void onClick(int position);
    }

    /**
     * Receives button taps with the row position and the product's uuid rather than the product
     * object.
     */
    public interface ProductActionListener {
        void onProductAction(View view, int actionType, int position, String productUuid);
    }

    /**
     * Caches one row's child views so getView looks them up only when the row is first inflated.
     */
    private class ProductViewHolder {
        private ImageView productImage;
        private TextView name;
        private TextView param;
        private TextView num;
        private TextView price;
        private TextView originPrice;
        private TextView promotionValue;
        private RelativeLayout goodsLayout;
        private RelativeLayout afterSalesLayout;
        private TextView afterSalesButton;
        private TextView complainButton;
    }
}
