/*
 * Builds the checkout list as sections, one per CartManagerModel in carts. Each section has a
 * header with the store name and logo, and the first header also holds the consignee address. Then
 * come one child row per CartManagerDetailModel and a footer for promotions, coupons, invoice,
 * shipping, total, points and a note. Each bind creates small listener objects that capture the
 * positions; on click they forward to storeListener (footer rows) or cartListener (address,
 * product, gift rows). Those listeners are read at click time. Changes made through setCarts,
 * setConsignee, the public maps or rebuildIndex show up only when rows are bound again.
 */
package com.evredor.jxmall.checkout.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evredor.jxmall.R;
import com.evredor.jxmall.view.MulitLineImeOptionsEditText;
import com.evredor.sdk.Base.SectionedRecyclerAdapter;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeModel;
import com.evredor.sdk.DataCenter.Order.Model.CartManagerDetailModel;
import com.evredor.sdk.DataCenter.Order.Model.CartManagerModel;
import com.evredor.sdk.DataCenter.Order.Model.CouponDetailsModel;
import com.evredor.sdk.DataCenter.Order.Model.CouponTypeModel;
import com.evredor.sdk.DataCenter.Order.Model.InvoiceModel;
import com.evredor.sdk.DataCenter.Order.Model.ProductMainModel;
import com.evredor.sdk.DataCenter.Order.Model.PromotionInteactiveModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.View.FlowLayout;
import com.evredor.sdk.util.AppInstallChecker;
import com.evredor.sdk.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 适配器
 */
public class CheckoutAdapter extends SectionedRecyclerAdapter {

    /**
     * Null means no address yet; bindAddress then shows the empty-address prompt instead of the
     * address block.
     */
    private ConsigneeModel consignee;
    /**
     * One section per element; null is treated as zero sections by getSectionCount.
     */
    private CartManagerModel[] carts;
    private Context context;
    /**
     * Each of these three fields keeps only the most recently created holder of its kind; binding
     * always works on the holder passed in.
     */
    private RecyclerView.ViewHolder headerHolder;
    private RecyclerView.ViewHolder productHolder;
    private RecyclerView.ViewHolder footerHolder;

    public HashMap<String, String> storeNotes = new HashMap<String, String>();

    /**
     * Keyed by store uuid. Values are read back as InvoiceModel when the footer binds.
     */
    public HashMap<String, InvoiceModel> invoices = new HashMap<>();

    public HashMap<String, String> couponSelections = new HashMap<String, String>();

    /**
     * These are package-private so the listener classes read them when a click happens. A null
     * listener makes those clicks do nothing, and setting one later also covers views already
     * bound.
     */
    StoreActionListener storeListener;
    CartActionListener cartListener;

    /**
     * Once rebuildIndex sets it, every footer bound afterwards hides its coupon input; nothing in
     * this class sets it back to false.
     */
    boolean couponHidden = false;

    public CheckoutAdapter(Context context, CartManagerModel[] carts, ConsigneeModel model) {
        this.context = context;
        this.carts = carts;
        this.consignee = model;
    }

    @Override
    protected int getSectionCount() {
        // Null and empty arrays both yield 0 sections; otherwise there is one section per cart.
        return carts == null || carts.length == 0? 0 : carts.length;
    }

    @Override
    protected int getChildCount(int section) {
        // Assumes carts and the section's detail list are non-null; there is one child row per
        // product detail.
        return carts[section].getDetailModelList().length;
    }

    //实现底部组下标布局
    @Override
    protected boolean hasFooter(int section) {
        // Every store section ends with a footer.
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.header_order_group, null);
        headerHolder = new HeaderViewHolder(view);
        return headerHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.footer_order_content, null);

        footerHolder = new FooterViewHolder(view);
        // A non-recyclable holder is not put back into RecyclerView's pool, so one store footer's
        // note and coupon-number fields are never reused for another store.
        footerHolder.setIsRecyclable(false);
        return footerHolder;
    }

    /**
     * hide the coupon input of every store footer
     */
    public void rebuildIndex(){
        // This only flips the flag; footers already on screen keep their coupon input until they
        // are bound again.
        couponHidden=true;
    }

    @Override
    protected RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart_order_product, null);
        productHolder = new ProductViewHolder(view);

        return productHolder;
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        HeaderViewHolder header = (HeaderViewHolder) holder;

        // Visibility is reset first because header holders are recycled, and a holder last bound
        // to section 0 may be rebound to another section.
        header.headerAddressLayout.setVisibility(View.VISIBLE);
        // Only the first section carries the consignee address, so it appears once above the first
        // store; other headers show just the store name and logo.
        if(groupPosition == 0) {
            bindAddress(header, groupPosition);
        } else {
            header.headerAddressLayout.setVisibility(View.GONE);
        }

        CartManagerModel model = carts[groupPosition];
        header.groupName.setText(model.getStoreName());
        ImageLoaderHelper.getInstance().displayImageNoCheck(model.getStoreLogo(), header.groupImage);
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, final int groupPosition) {
        final CartManagerModel model = carts[groupPosition];
        final FooterViewHolder footer = (FooterViewHolder) holder;

        // Fresh listeners are created on every bind so they carry this section's position.
        footer.storeActLayout.setOnClickListener(new StorePromotionClickListener(this, groupPosition));

        footer.couponActLayout.setOnClickListener(new CouponClickListener(this, groupPosition));

        //发票类型
        footer.invoiceTypeLayout.setOnClickListener(new InvoiceClickListener(this, groupPosition));
        // A choice stored in invoices under this store's uuid wins and is shown as
        // category-content; for example, category A with content B gives "A-B". With no stored
        // choice but a non-empty invoice category list, the row shows the unselected text. With
        // neither, the row is hidden.
        if(null != invoices && invoices.get(model.getStoreUuid()) != null) {
            footer.invoiceTypeLayout.setVisibility(View.VISIBLE);
            InvoiceModel invoice = invoices.get(model.getStoreUuid());
            footer.invoiceTypeValue.setText(invoice.getInvoiceCate() + "-" + invoice.getInvoiceContent());
        } else {
            if(model.getInvoiceCate() != null && model.getInvoiceCate().length > 0) {
                footer.invoiceTypeLayout.setVisibility(View.VISIBLE);
                footer.invoiceTypeValue.setText("未选择");
            } else {
                footer.invoiceTypeLayout.setVisibility(View.GONE);
            }
        }

        // A stored offline coupon number is put into the field; otherwise only the hint is set to
        // empty.
        if(null != model.getOfflineCouponNo() && model.getOfflineCouponNo().length() > 0) {
            footer.couponNumValue.setText(model.getOfflineCouponNo());
        } else {
            footer.couponNumValue.setHint("");
        }

        // This branch only hides the wrap; it never makes it visible again.
        if(couponHidden){
            footer.hideCouponWrap();
        }
        // The listener keeps this footer, so a click reads the text currently in this footer's
        // coupon field.
        footer.couponNumValue.setOnClickListener(new CouponNumClickListener(this, groupPosition, model, footer));

        // The store promotion row is shown only when the store has promotions. Its value becomes
        // the name of the promotion whose uuid equals getNowPromotion, and the last match wins. If
        // none match, setText is not called.
        if(null != model.getStorePromotionsList() && model.getStorePromotionsList().length > 0) {
            footer.storeActLayout.setVisibility(View.VISIBLE);
            footer.storeActSep.setVisibility(View.VISIBLE);
            for(int n = 0; n< model.getStorePromotionsList().length; n++) {
                PromotionInteactiveModel model1 = model.getStorePromotionsList()[n];
                if(model1.getPromotionUuid().equals(model.getNowPromotion())) {
                    footer.storeActValue.setText(model1.getPromotionName());
                }
            }
        } else {
            footer.storeActLayout.setVisibility(View.GONE);
            footer.storeActSep.setVisibility(View.GONE);
        }

        //订单留言
        footer.orderNote.removeTextChangedListener(footer.noteWatcher);
        footer.noteWatcher = new TextWatcherHolder(this, model);
        footer.orderNote.addTextChangedListener(footer.noteWatcher);

        //优惠券
        if(null != model.getCouponList() && model.getCouponList().length > 0) {
            footer.couponActLayout.setVisibility(View.VISIBLE);
            if(null != model.getNowCouponId() && model.getNowCouponId().length() > 0) {
                for(int n = 0; n< model.getCouponList().length; n++) {
                    CouponDetailsModel model1 = model.getCouponList()[n];
                    if(model1.getUuid().equals(model.getNowCouponId())) {
                        footer.couponActValue.setText(model1.getCouponTypeName());
                    }
                }
            } else {
                footer.couponActValue.setText("未选择");
            }
        } else {
            footer.couponActSep.setVisibility(View.GONE);
            footer.couponActLayout.setVisibility(View.GONE);

        }

        //运费
        if(model.getAffix() == null || model.getAffix().trim().length() == 0) {
            footer.shipNumValue.setText("");
        } else if(new BigDecimal(model.getAffix().trim()).signum() == 0) {
            // Reached when getAffix is a zero amount such as "0" or "0.00".
            footer.shipNumValue.setText("包邮");
        } else {
            // The untrimmed fee string is displayed, so surrounding spaces pass through.
            footer.shipNumValue.setText("￥" + model.getAffix());
        }

        //总价
        footer.totalPriceValue.setText("￥" + model.getTotalMoney());

        //积分
        footer.integralUse.setText("可用积分" + model.getCanUseIntegral());
    }


    @Override
    protected void bindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, final int childPosition) {
        ProductViewHolder product = (ProductViewHolder) holder;

        // Assumes both indexes lie within the section's detail list.
        CartManagerDetailModel model = carts[groupPosition].getDetailModelList()[childPosition];

        ImageLoaderHelper.getInstance().displayImageNoCheck(model.getProductImg(), product.productImage);
        product.productName.setText(model.getProductName());
        product.buyNum.setText("x " + model.getBuyNum());
        product.productPrice.setText("￥" + model.getNowPrice());

        // The SKU text appends every attribute value followed by a space; for example, values Red
        // and XL give "Red XL ". With no attributes the string is empty and the SKU view is
        // hidden.
        StringBuffer buffer = new StringBuffer("");
        for(int m = 0; m<model.getAttrValues().length; m++) {
            buffer.append(model.getAttrValues()[m].getValue());
            buffer.append(" ");
        }

        if(buffer.toString() != null && buffer.toString().length() > 0) {
            product.skuValue.setVisibility(View.VISIBLE);
            product.skuValue.setText(buffer.toString());
        } else {
            product.skuValue.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on each bind so they carry the positions this recycled holder now
        // shows.
        product.productItem.setOnClickListener(new ProductClickListener(this, groupPosition, childPosition));

        product.productCouponLayout.setOnClickListener(new ProductCouponClickListener(this, groupPosition, childPosition));
        // The promotion area, including every gift line, is shown only when the product has
        // suitable promotions; without them no gifts are drawn, even if the gift lists are
        // non-empty.
        if(null != model.getSutibleList() && model.getSutibleList().length > 0) {
            product.productCouponLayout.setVisibility(View.VISIBLE);

            for(int a = 0; a<model.getSutibleList().length; a++) {
                PromotionInteactiveModel model1 = model.getSutibleList()[a];
                // Shows the name of the promotion matching getNowPromotion, with the last match
                // winning; no match means setText is not called.
                if(model1.getPromotionUuid().equals(model.getNowPromotion())) {
                    product.productActText.setText(model1.getPromotionName());
                }
            }

            // Cleared first because the holder is reused; without this, gift lines from an earlier
            // product would remain.
            product.productCouponContent.removeAllViews();

            //商品赠品
            int giftCount = 0;
            if(null != model.getProductGiftList()) {
                giftCount = model.getProductGiftList().length;
            }
            for(int s = 0; s<giftCount; s++) {
                final ProductMainModel model1 = model.getProductGiftList()[s];
                // The layout's root must be a TextView, since the inflated view is cast to one.
                View v = LayoutInflater.from(context).inflate(R.layout.view_giveaway_order, null);
                TextView giftContent = (TextView)v;
                giftContent.setText(model1.getProductName());

                // Product gifts fill indices 0 to giftCount-1, in list order.
                product.productCouponContent.addView(giftContent, s, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

                // Each gift line reports its own ProductMainModel on click.
                giftContent.setOnClickListener(new GiftClickListener(this, groupPosition, childPosition, model1));
            }

            //优惠券赠品
            int size2 = 0;
            if(null != model.getCouponTypeGiftList()) {
                size2 = model.getCouponTypeGiftList().length;
            }
            // Coupon-type gifts follow the product gifts. With 2 product gifts, coupon gifts p=0
            // and p=1 go to indices 2 and 3; with none, they start at 0. These lines get no click
            // listener.
            for(int p = 0; p<size2; p++) {
                CouponTypeModel model1 = model.getCouponTypeGiftList()[p];
                View v = LayoutInflater.from(context).inflate(R.layout.view_giveaway_order, null);

                TextView giftContent = (TextView)v;
                giftContent.setText(model1.getName());

                if(null != model.getProductGiftList() && model.getProductGiftList().length > 0) {
                    product.productCouponContent.addView(giftContent, model.getProductGiftList().length + p, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                } else {
                    product.productCouponContent.addView(giftContent, p, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                }

            }
        } else {
            product.productCouponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the first header between the empty-address prompt and the filled address block, and
     * binds the click targets for whichever state is shown.
     */
    private void bindAddress(HeaderViewHolder header, int groupPosition) {
        if(consignee == null) {
            header.nullAddressLayout.setVisibility(View.VISIBLE);
            header.addressLayout.setVisibility(View.GONE);
            header.topStripe.setVisibility(View.GONE);

            // Only this state wires the prompt; the address and store rows get their listeners in
            // the other branch.
            header.nullAddressLayout.setOnClickListener(new NullAddressClickListener(this, groupPosition));
        } else {
            header.nullAddressLayout.setVisibility(View.GONE);
            header.addressLayout.setVisibility(View.VISIBLE);
            header.topStripe.setVisibility(View.VISIBLE);

            // The stripe resource is decoded on every bind and passed, with the screen width, to
            // ToastUtils.resizeBitmap before display.
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.stripe);
            header.topStripe.setImageBitmap((ToastUtils.resizeBitmap(AppInstallChecker.getScreenWidth(context), bmp)));

            // Province, city, region and street are joined with no separator.
            header.defaultArea.setText(consignee.getProvinceName() + consignee.getCityName()+consignee.getRegionName()+consignee.getAddress());
            header.defaultName.setText("收货人：" + consignee.getConsignee());
            header.defaultPhone.setText(consignee.getMobile());

            // Both listeners report position 0, since bindAddress runs only for section 0.
            header.storeLayout.setOnClickListener(new AddressEditClickListener(this, groupPosition));
            header.addressLayout.setOnClickListener(new AddressClickListener(this, groupPosition));
        }
    }

    /**
     * Looks up the product row's views once per holder so each bind only sets values.
     */
    private class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView productName;
        public TextView skuValue;
        public TextView productPrice;
        public TextView buyNum;
        public LinearLayout productItem;

        public View productCouponSep;
        public RelativeLayout productCouponLayout;
        public TextView productActText;
        public FlowLayout productCouponContent;


        public View topLine;

        public ProductViewHolder(View itemView) {
            super(itemView);
            //活动菜单
            productActText = (TextView)itemView.findViewById(R.id.product_act_text);
            productCouponSep = (View)itemView.findViewById(R.id.product_item_coupon_sep);

            topLine = (View)itemView.findViewById(R.id.order_product_top_line);

            productImage = (ImageView)itemView.findViewById(R.id.iv_adapter_list_pic);
            productName = (TextView)itemView.findViewById(R.id.tv_intro);
            productPrice = (TextView)itemView.findViewById(R.id.tv_price);
            buyNum = (TextView)itemView.findViewById(R.id.tv_buy_num);
            skuValue = (TextView)itemView.findViewById(R.id.tv_sku_name_value);
            productItem = (LinearLayout)itemView.findViewById(R.id.product_item);

            productCouponLayout = (RelativeLayout)itemView.findViewById(R.id.product_item_coupon);
            productCouponContent = (FlowLayout)itemView.findViewById(R.id.item_coupon_content);

        }
    }
    /**
     * Package-visible, unlike the other holders, because CouponNumClickListener keeps a reference
     * and reads couponNumValue at click time.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public MulitLineImeOptionsEditText couponNumValue;

        public TextView totalPriceValue;
        public TextView shipNumValue;

        public View storeActSep;
        public RelativeLayout storeActLayout;
        public TextView storeActValue;

        public View couponActSep;
        public RelativeLayout couponActLayout;
        public TextView couponActValue;

        public RelativeLayout invoiceTypeLayout;
        public TextView invoiceTypeValue;

        public TextView integralUse;
        public ToggleButton integralToggle;

        public MulitLineImeOptionsEditText orderNote;
        /**
         * The watcher currently attached to orderNote, kept so the next bind can detach it.
         */
        TextWatcherHolder noteWatcher;

        /**
         * Kept so hideCouponWrap can find the coupon wrapper view when asked.
         */
        View rootView;
        public FooterViewHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            //活动菜单
            storeActSep = (View)itemView.findViewById(R.id.store_act_sep);
            couponActSep = (View)itemView.findViewById(R.id.coupon_act_sep);
            storeActLayout = (RelativeLayout)itemView.findViewById(R.id.store_act);
            storeActValue = (TextView)itemView.findViewById(R.id.store_act_value);
            couponActLayout = (RelativeLayout)itemView.findViewById(R.id.coupon_act);
            couponActValue = (TextView)itemView.findViewById(R.id.coupon_act_value);
            couponNumValue = (MulitLineImeOptionsEditText)itemView.findViewById(R.id.coupon_num_value);

            //发票类型
            invoiceTypeLayout = (RelativeLayout)itemView.findViewById(R.id.invoice_type);
            invoiceTypeValue = (TextView)itemView.findViewById(R.id.invoice_type_value);

            shipNumValue = (TextView)itemView.findViewById(R.id.ship_num_value);

            totalPriceValue = (TextView)itemView.findViewById(R.id.total_price_value);

            orderNote = (MulitLineImeOptionsEditText)itemView.findViewById(R.id.order_note);

            integralUse = (TextView)itemView.findViewById(R.id.integal_use);
            integralToggle = (ToggleButton)itemView.findViewById(R.id.toggle_integal_btn);

            // 优惠券号码输入框可折行显示多行
            couponNumValue.setHorizontallyScrolling(false);
            couponNumValue.setMaxLines(Integer.MAX_VALUE);
        }

        /**
         * hide coupon field
         */
        public void hideCouponWrap(){
            // Looks the wrapper up on each call; the footer layout must contain coupon_wrap, or
            // this throws NullPointerException.
            rootView.findViewById(R.id.coupon_wrap).setVisibility(View.GONE);
        }

    }
    /**
     * Holds the header's views: store name and logo for every section, and the address block used
     * only by section 0.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout headerAddressLayout;

        public ImageView groupImage;
        public TextView groupName;

        public RelativeLayout addressLayout;
        public RelativeLayout storeLayout;
        public LinearLayout nullAddressLayout;
        public TextView defaultArea;
        public TextView defaultName;
        public TextView defaultPhone;
        public ImageView topStripe;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerAddressLayout = (LinearLayout)itemView.findViewById(R.id.header_cart_order_address);

            groupImage = (ImageView)itemView.findViewById(R.id.group_image);
            groupName = (TextView)itemView.findViewById(R.id.group_name);

            addressLayout = (RelativeLayout)itemView.findViewById(R.id.address_layout);
            nullAddressLayout = (LinearLayout)itemView.findViewById(R.id.null_address);
            defaultArea = (TextView)itemView.findViewById(R.id.default_cart_area);
            defaultName = (TextView)itemView.findViewById(R.id.default_cart_name);
            defaultPhone = (TextView)itemView.findViewById(R.id.default_cart_phone);
            topStripe = (ImageView)itemView.findViewById(R.id.top_stripe);
            storeLayout = (RelativeLayout)itemView.findViewById(R.id.header_cart_order_store);
        }
    }

    /**
     * Returns the listener set by setStoreListener, or null when none is set.
     */
    public StoreActionListener computeItemCount() {
        return storeListener;
    }

    public void setStoreListener(StoreActionListener storeListener) {
        this.storeListener = storeListener;
    }

    /**
     * Returns the listener set by setCartListener, or null when none is set.
     */
    public CartActionListener fillIndexes() {
        return cartListener;
    }

    public void setCartListener(CartActionListener cartListener) {
        this.cartListener = cartListener;
    }

    /**
     * Callbacks for the store footer rows; each receives the section position captured at bind
     * time.
     */
    public interface StoreActionListener {
        void onInvoiceClick(View view, int groupPosition);

        /**
         * Receives the store uuid and the coupon field's text as read at click time.
         */
        void onCouponNoChanged(View view, int groupPosition, String storeUuid, String text);

        void onCouponClick(View view, int groupPosition);

        void onStorePromotionClick(View view, int groupPosition);
    }

    /**
     * Callbacks for the address header and product rows; product-level calls also carry the child
     * position within the section.
     */
    public interface CartActionListener {
        void onNullAddressClick(View view, int groupPosition);

        void onAddressClick(View view, int groupPosition);

        void onAddressEditClick(View view, int groupPosition);

        void onProductClick(View view, int groupPosition, int childPosition);

        void onProductCouponClick(View view, int groupPosition, int childPosition);

        void onGiftClick(View view, int groupPosition, int childPosition, ProductMainModel model1);
    }

    public CartManagerModel[] getCarts() {
        return carts;
    }

    /**
     * Replaces the array only; rows, and the section and child counts, reflect it once the list is
     * asked to rebind.
     */
    public void setCarts(CartManagerModel[] carts) {
        this.carts = carts;
    }

    public ConsigneeModel getConsignee() {
        return consignee;
    }

    /**
     * Swapping between null and non-null changes which address state section 0 shows on its next
     * bind.
     */
    public void setConsignee(ConsigneeModel consignee) {
        this.consignee = consignee;
    }
}
