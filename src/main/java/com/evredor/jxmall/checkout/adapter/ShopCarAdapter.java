/*
 * Drives the shopping-cart RecyclerView from a flat list that mixes store header models and
 * product models, optionally followed by a title row and showcase items. The cart entries come
 * first, the title sits at index items.size(), and showcase items follow it. When the cart is
 * empty but showcase items exist, position 0 is an empty-cart row, 1 is the title and showcase
 * items start at 2. getItemViewType, getItemCount, getItemAt and the separator offset in
 * onBindViewHolder all rely on this layout and must change together. Rows register the adapter as
 * their click handler and carry a model or position in the view tag. onClick dispatches those
 * clicks to ShopCarActionListener by view id.
 */
package com.evredor.jxmall.checkout.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.holder.cart.CartGoodsViewHolder;
import com.evredor.jxmall.adapter.holder.cart.CartStoreViewHolder;
import com.evredor.jxmall.a.q.home.AddCartViewHolder;
import com.evredor.jxmall.a.q.home.ShowcaseViewHolder;
import com.evredor.jxmall.a.q.home.TitleViewHolder;
import com.evredor.jxmall.utils.TagImageUtil;
import com.evredor.sdk.DataCenter.ItemWindowInfo;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.AttValues;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.CouponListModel;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.PromotionsModel;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarModel;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarStoreModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShopCarAdapter extends RecyclerView.Adapter implements  View.OnClickListener {
    /**
     * View type ids: getItemViewType maps positions to them and onCreateViewHolder inflates one
     * layout for each.
     */
    private static final int TYPE_STORE = 0;
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_SHOWCASE = 3;
    private static final int TYPE_EMPTY = 4;

    Context context;
    ShopCarActionListener listener;
    /**
     * Store headers (ShopCarStoreModel) and products (ShopCarModel) in display order. The
     * constructor and setItems keep the caller's list, so removals here change that list.
     */
    private LinkedList<Object> items = new LinkedList<>();
    /**
     * Kept as a private copy: setShowcaseItems clears it and refills it instead of keeping the
     * caller's list.
     */
    private List<ItemWindowInfo> showcaseItems = new ArrayList<>();
    /**
     * These hold the last holder created or bound of each kind; every call overwrites them, so
     * each points at one row only.
     */
    private RecyclerView.ViewHolder currentHolder;
    private ShowcaseViewHolder showcaseHolder;
    private CartGoodsViewHolder productHolder;
    private CartStoreViewHolder storeHolder;

    public ShopCarAdapter(Context context, LinkedList<Object> itemList){
        this.context = context;
        this.items = itemList;
    }

    /**
     * Copies the entries and does not notify the RecyclerView; addAll throws on a null argument.
     */
    public void setShowcaseItems(List<ItemWindowInfo> showcaseItems) {
        this.showcaseItems.clear();
        this.showcaseItems.addAll(showcaseItems);
    }

    @Override
    public int getItemViewType(int position) {
        int ret = TYPE_TITLE;

        // Empty-cart layout, e.g. with 6 showcase items the count is 8: position 0 is TYPE_EMPTY,
        // 1 is TYPE_TITLE and 2 to 7 are TYPE_SHOWCASE.
        if (items.size() == 0 && showcaseItems.size() > 0) { // 购物车为空
            switch (position) {
                case 0:
                    ret = TYPE_EMPTY;
                    break;
                case 1:
                    ret = TYPE_TITLE;
                    break;
                default:
                    ret = TYPE_SHOWCASE;
                    break;
            }
        } else if (position < items.size()) { // 购物车商品
            Object obj = items.get(position);
            if (obj instanceof ShopCarStoreModel) {
                ret = TYPE_STORE;
            } else {
                ret = TYPE_PRODUCT;
            }
        } else if (position == items.size()) { // 橱窗标题
            ret = TYPE_TITLE;
        } else if (position > items.size()) {
            if (position < items.size() + showcaseItems.size() + 1) {
                ret = TYPE_SHOWCASE;
            } else {
                ret = TYPE_SHOWCASE;
            }
        }
        return ret;
    }

    /**
     * Collects the store headers in list order; the result is never null and is empty when items
     * is null or empty.
     */
    private List<ShopCarStoreModel> getStoreModels() {
        List<ShopCarStoreModel> ret = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (Object obj : items) {
                if (obj instanceof ShopCarStoreModel) {
                    ret.add((ShopCarStoreModel)obj);
                }
            }
        }
        return ret;
    }

    /**
     * True as soon as one product carries the given store uuid; store headers are skipped.
     */
    private boolean hasItemsOfStore(String storeUuid) {
        if (items != null && !items.isEmpty()) {
            for (Object obj : items) {
                if (obj instanceof ShopCarModel) {
                    ShopCarModel car = (ShopCarModel)obj;
                    if (car.storeUuid.equals(storeUuid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Recomputes a store header's all-checked flag from its products. The first unchecked product
     * of the store sets the flag false and returns false. For example, products A checked and B
     * unchecked under store S give false. If no product of the store is unchecked, including when
     * it has none, the flag is set true and true is returned.
     */
    public boolean updateStoreAllChecked(String storeUuid) {
        if (items != null && !items.isEmpty()) {
            for (Object obj : items) {
                if (obj instanceof ShopCarModel) {
                    ShopCarModel car = (ShopCarModel) obj;
                    if (car.storeUuid.equals(storeUuid) && !car.isItemCheckBox()) {
                        ShopCarStoreModel store = findStore(storeUuid);
                        if (store != null) {
                            store.setIsAllCheckBox(false);
                        }
                        return false;
                    }
                }
            }
        }

        ShopCarStoreModel store = findStore(storeUuid);
        if (store != null) {
            store.setIsAllCheckBox(true);
        }
        return true;
    }

    /**
     * True only if every store header has its all-checked flag set; with no stores at all it
     * returns true.
     */
    public boolean areAllStoresChecked() {
        List<ShopCarStoreModel> models = getStoreModels();
        if (models != null) {
            for (ShopCarStoreModel store: models) {
                if (!store.isAllCheckBox()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Linear search for the first header whose uuid matches; null when none does.
     */
    public ShopCarStoreModel findStore(String storeUuid) {
        if (items != null && !items.isEmpty()) {
            for (Object obj : items) {
                if (obj instanceof ShopCarStoreModel) {
                    ShopCarStoreModel model = (ShopCarStoreModel)obj;
                    if (model.getStoreUuid().equals(storeUuid)) {
                        return model;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Sets only the products' edit flag; the header's own edit flag, which the edit button label
     * also reads, is left unchanged, and nothing is redrawn.
     */
    public void setStoreEditMode(String storeUuid, boolean isEdit) {
        if (items != null && !items.isEmpty()) {
            for (Object obj : items) {
                if (obj instanceof ShopCarModel) {
                    ShopCarModel car = (ShopCarModel)obj;
                    if (car.storeUuid.equals(storeUuid)) {
                        car.setIsItemEditMode(isEdit);
                    }
                }
            }
        }
    }

    /**
     * Gives every product of the store the same check state; the header's flag is flipped
     * separately, in onClick.
     */
    public void setStoreItemsChecked(String storeUuid, boolean isCheck) {
        if (items != null && !items.isEmpty()) {
            for (Object obj : items) {
                if (obj instanceof ShopCarModel) {
                    ShopCarModel car = (ShopCarModel)obj;
                    if (car.storeUuid.equals(storeUuid)) {
                        car.setIsItemCheckBox(isCheck);
                    }
                }
            }
        }
    }

    /**
     * Drops store headers left without products. The loop runs over the separate list from
     * getStoreModels, so removing from items inside it does not disturb the iteration.
     */
    private void removeEmptyStores() {
        List<ShopCarStoreModel> models = getStoreModels();
        if (models != null && !models.isEmpty()) {
            for (ShopCarStoreModel model : models) {
                if (!hasItemsOfStore(model.getStoreUuid())) {
                    items.remove(model);
                }
            }
        }
    }

    /**
     * Removes the given products through equals-based removeAll and then prunes stores left empty.
     * It does nothing when items is empty and does not notify the view.
     */
    public void removeItems(List<ShopCarModel> listItems) {
        if (listItems != null && items != null && !items.isEmpty()) {
            items.removeAll(listItems);
            removeEmptyStores();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown type ids fall through to a showcase row; only the empty-cart row is inflated
        // against parent with attachToRoot false.
        switch (viewType) {
            case TYPE_PRODUCT:
                currentHolder = new CartGoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_product, null));
                break;
            case TYPE_STORE:
                currentHolder = new CartStoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_group, null));
                break;
            case TYPE_TITLE:
                currentHolder = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.component_pub_title, null));
                break;
            case TYPE_SHOWCASE:
                currentHolder = new ShowcaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_showcase_product_list, null));
                break;
            case TYPE_EMPTY:
                currentHolder = new AddCartViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_shop_cart_empty_item, parent, false));
                break;
            default:
                currentHolder = new ShowcaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_showcase_product_list, null));
                break;
        }

        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, and each instanceof check skips binding when
        // the holder does not match it.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_STORE:
                if (holder instanceof CartStoreViewHolder) {
                    storeHolder = (CartStoreViewHolder)holder;
                    ShopCarStoreModel storeModel = (ShopCarStoreModel)items.get(position);
                    // Relies on a store header being followed directly by one of its products,
                    // because the next entry is cast to ShopCarModel.
                    ShopCarModel cartModel = (ShopCarModel)items.get(position + 1);
                    if (storeModel != null) {
                        //店名
                        storeHolder.getSourceName().setText(storeModel.getStoreName());
                         //编辑
                        if (storeModel.isAllEditMode() && cartModel.isItemEditMode()) {
                            storeHolder.getEditButton().setText("完成");
                        } else {
                            storeHolder.getEditButton().setText("编辑");
                        }
                        //选择框
                        if (storeModel.isAllCheckBox()) {
                            storeHolder.getSelectCheckBox().setChecked(true);
                        } else {
                            storeHolder.getSelectCheckBox().setChecked(false);
                        }


                        // The adapter handles all these clicks; each view's tag carries the store
                        // model so onClick knows which store was tapped.
                        storeHolder.getSelectCheckBox().setOnClickListener(this);
                        storeHolder.getSelectCheckBox().setTag(storeModel);
                        storeHolder.getEditButton().setOnClickListener(this);
                        storeHolder.getEditButton().setTag(storeModel);
                        //商户名称点击事件
                        storeHolder.getSourceName().setOnClickListener(this);
                        storeHolder.getSourceName().setTag(storeModel);

                        CouponListModel[] clm = storeModel.getCouponList();
                        // The coupon button appears only when the store has at least one coupon.
                        if (clm == null || clm.length < 1) {
                            storeHolder.getCouponButton().setVisibility(View.GONE);
                        } else {
                            storeHolder.getCouponButton().setVisibility(View.VISIBLE);
                            storeHolder.getCouponButton().setTag(storeModel);
                            storeHolder.getCouponButton().setOnClickListener(this);
                        }

                        PromotionsModel[] pmodels = storeModel.getPromotions();
                        if (pmodels == null || pmodels.length < 1) {
                            storeHolder.getPromLayout().setVisibility(View.GONE);
                        } else {
                            storeHolder.getPromLayout().setVisibility(View.VISIBLE);
                            storeHolder.getProm1Text().setVisibility(View.VISIBLE);
                            storeHolder.getProm2Text().setVisibility(View.VISIBLE);
                            // At most two promotions are shown: with 3, entries 0 and 1 fill the
                            // two lines and the third is not displayed; with exactly one, the
                            // second line is hidden.
                            if (pmodels.length > 1) {
                                PromotionsModel model1 = pmodels[0];
                                String[] icons1 = model1.getPromotionTypes();
                                // Tag icons go in first and the promotion name is appended after
                                // them on the same TextView.
                                TagImageUtil.addTagIcons(context, icons1, storeHolder.getProm1Text());
                                storeHolder.getProm1Text().append(model1.getPromotionName());

                                PromotionsModel model2 = pmodels[1];
                                String[] icons2 = model2.getPromotionTypes();
                                TagImageUtil.addTagIcons(context, icons2, storeHolder.getProm2Text());
                                storeHolder.getProm2Text().append(model2.getPromotionName());
                            } else {
                                storeHolder.getPromLayout().setVisibility(View.VISIBLE);
                                storeHolder.getProm1Text().setVisibility(View.VISIBLE);
                                storeHolder.getProm2Text().setVisibility(View.GONE);

                                PromotionsModel model = pmodels[0];
                                String[] icons = model.getPromotionTypes();
                                TagImageUtil.addTagIcons(context, icons, storeHolder.getProm1Text());
                                storeHolder.getProm1Text().append(model.getPromotionName());
                            }
                        }
                    }

                }
                break;
            case TYPE_PRODUCT:
                if (holder instanceof CartGoodsViewHolder) {
                    productHolder = (CartGoodsViewHolder)holder;
                    ShopCarModel productModel = (ShopCarModel)items.get(position);
                    if (productModel != null) {
                        productModel.setPosition(position);
                        productHolder.getIntro().setText(productModel.getProductName());
                        ImageLoaderHelper.getInstance().displayImageNoCheck(productModel.getProductImgUrl(), productHolder.getPicture());
                        productHolder.getBuyNum().setText("x" + productModel.getBuyNum());
                        productHolder.getPrice().setText("￥" + productModel.getPromotionPrice());
                        productHolder.getDiscountPrice().setText("￥" + productModel.getMarketPrice());
                        // ORs the strike-through bit into the existing paint flags, so the other
                        // flags are kept and the market price appears crossed out.
                        productHolder.getDiscountPrice().getPaint().setFlags(productHolder.getDiscountPrice().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // 数量
                        productHolder.getNum().setText(productModel.getBuyNum() + "");
                        AttValues[] attValues = productModel.getAttrValues();
                        // Builds name:value pairs joined by semicolons, e.g. attributes color=red
                        // and size=L give "color:red;size:L"; the string stays empty when there
                        // are no attributes.
                        StringBuffer attrValues = new StringBuffer();
                        if (attValues != null && attValues.length > 0) {
                            for (int i=0; i<attValues.length; i++) {
                                AttValues val = attValues[i];
                                attrValues.append(val.getName()).append(":").append(val.getValue());
                                if (i < attValues.length - 1) {
                                    attrValues.append(";");
                                }
                            }
                        }

                        productHolder.getNum().setOnClickListener(this);
                        // The number, add, reduce and delete views carry the position as an
                        // Integer tag, which onClick turns back into a product through
                        // getProductAt.
                        productHolder.getNum().setTag(position);

                        productHolder.getSkuNameAlt().setText(attrValues.toString());
                        Logger.info("chenyuhang edit item = " + productModel.isItemEditMode());
                        // Edit mode shows the editing controls and hides the normal display;
                        // otherwise the reverse.
                        if (productModel.isItemEditMode()) {
                            productHolder.getEditLayout().setVisibility(View.VISIBLE);
                            productHolder.getNoEditLayout().setVisibility(View.GONE);
                        } else {
                            productHolder.getEditLayout().setVisibility(View.GONE);
                            productHolder.getNoEditLayout().setVisibility(View.VISIBLE);
                        }
                        Logger.info("chenyuhang check item = " + productModel.isItemCheckBox());
                        if (productModel.isItemCheckBox()) {
                            productHolder.getCheckBox().setChecked(true);
                        } else {
                            productHolder.getCheckBox().setChecked(false);
                        }

                        productHolder.getCheckBox().setOnClickListener(this);
                        // This tag is the model itself, so onClick can flip the model's check flag
                        // directly.
                        productHolder.getCheckBox().setTag(productModel);
                        productHolder.getAddButton().setOnClickListener(this);
                        productHolder.getAddButton().setTag(position);
                        productHolder.getReduceButton().setOnClickListener(this);
                        productHolder.getReduceButton().setTag(position);
                        productHolder.getDeleteText().setOnClickListener(this);
                        productHolder.getDeleteText().setTag(position);

                        // A new listener on each bind captures this position for taps on the whole
                        // row.
                        productHolder.itemView.setOnClickListener(new ShopCarProductClickListener(this, position));
                    }
                }
                break;
            case TYPE_SHOWCASE:
                if (holder instanceof ShowcaseViewHolder) {
                    showcaseHolder = (ShowcaseViewHolder)holder;
                    // getItemAt turns the position into a showcase entry using the same layout as
                    // getItemViewType.
                    ItemWindowInfo info = (ItemWindowInfo)getItemAt(position);
                    showcaseHolder.getItemLayout().setOnClickListener(new ShopCarShowcaseClickListener(this, info));
                    TagImageUtil.addTagIcons(context, info.getPrivilegeTypes(), showcaseHolder.getProductTitle());
                    showcaseHolder.getProductTitle().append(info.getName());
                    showcaseHolder.getProductPrice().setText("￥" + info.getPrice());
                    showcaseHolder.getPayCount().setText("销量:" + info.getSaleCount());
                    ImageLoaderHelper.getInstance().displayImage(info.getImageUrl(), showcaseHolder.getProductIcon(), false);
                    // Index within the showcase list. Example: with 3 cart entries, position 4
                    // gives offset 0 and shows the left separator, and position 5 gives 1 and
                    // hides it, so only even entries get the left divider.
                    int offset = items.size() == 0 ? position - 2 : position - items.size() - 1;
                    if (offset % 2 == 0) {
                        showcaseHolder.getSeparator().setVisibility(View.VISIBLE);
                        showcaseHolder.getLeftSeparator().setVisibility(View.VISIBLE);
                    } else {
                        showcaseHolder.getSeparator().setVisibility(View.VISIBLE);
                        showcaseHolder.getLeftSeparator().setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_EMPTY:
                if (holder instanceof AddCartViewHolder){
                    ((AddCartViewHolder)holder).addCartButton.setOnClickListener(new ShopCarEmptyClickListener(this));
                }
                break;
        }
    }

    /**
     * Counts every cart entry, store headers included.
     */
    public int getCartSize() {
        return items.size();
    }
    public int getShowcaseCount() { return showcaseItems.size(); }

    /**
     * Examples: 4 cart entries and 6 showcase items give 11 rows (4 + title + 6); with no showcase
     * items just 4; an empty cart with 6 showcase items gives 8 (empty row + title + 6).
     */
    @Override
    public int getItemCount() {
        if (items.size() <= 0 && showcaseItems.size() > 0) {
            return showcaseItems.size() + 2;
        } else {
            if (showcaseItems.size() > 0) {
                return items.size() + showcaseItems.size() + 1;
            }
        }
        return items.size();
    }

    public LinkedList<Object> getItems() {
        return items;
    }

    /**
     * Replaces the list without notifying the RecyclerView.
     */
    public void setItems(LinkedList<Object> items) {
        this.items = items;
    }

    /**
     * Returns the cart entry, null for the title row, or showcase entry pos - items.size() - 1. In
     * the empty-cart layout it reads showcase entry pos - 2, so only showcase positions may be
     * passed there.
     */
    public Object getItemAt(int pos) {
        Object obj = null;
        if (items.size() <= 0 && showcaseItems.size() > 0) {
            obj = showcaseItems.get(pos - 2);
        } else {
            if (pos < items.size()) {
                obj = items.get(pos);
            } else if (pos == items.size()) {
            } else if (pos > items.size()) {
                int i = pos - items.size() - 1;
                ItemWindowInfo item = showcaseItems.get(i);
                obj = item;
            }
        }
        return obj;
    }

    /**
     * Null when pos lies past the cart entries or points at a store header.
     */
    public ShopCarModel getProductAt(int pos) {
        ShopCarModel ret = null;
        if (pos < items.size()) {
            Object obj = items.get(pos);
            if (obj instanceof ShopCarModel) {
                ret = (ShopCarModel)obj;
            }
        }
        return ret;
    }

    public ShopCarStoreModel getStoreAt(int pos) {
        ShopCarStoreModel ret = null;
        if (pos < items.size()) {
            Object obj = items.get(pos);
            if (obj instanceof ShopCarStoreModel) {
                ret = (ShopCarStoreModel)obj;
            }
        }
        return ret;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; every case does nothing when no listener is set.
        switch (v.getId()) {
            case R.id.tv_reduce:
                if (listener != null) {
                    // The Integer position tag set during binding is unboxed here to look up the
                    // product.
                    ShopCarModel model = getProductAt((Integer)v.getTag());
                    listener.onReduceClick(v, model, (Integer)v.getTag());
                }
                break;
            case R.id.tv_num:
                if (listener != null) {
                    ShopCarModel model = getProductAt((Integer)v.getTag());
                    listener.onNumClick(v, model, (Integer)v.getTag());
                }
                break;
            case R.id.tv_add:
                if (listener != null) {
                    ShopCarModel model = getProductAt((Integer)v.getTag());
                    listener.onAddClick(v, model, (Integer)v.getTag());
                }
                break;
            case R.id.check_box:
                if (listener != null) {
                    // Flips the model's flag and the box before calling the listener, so an
                    // unchecked product becomes checked and onProductCheck receives true.
                    CheckBox cb = (CheckBox)v;
                    boolean isChecked = ((ShopCarModel)v.getTag()).isItemCheckBox();
                    cb.setChecked(!isChecked);
                    ((ShopCarModel)v.getTag()).setIsItemCheckBox(!isChecked);
                    listener.onProductCheck(v, (ShopCarModel)v.getTag(), !isChecked);
                }
                break;
            case R.id.determine_chekbox:
                if (listener != null) {
                    CheckBox cb = (CheckBox)v;
                    // Flips only the header's flag; applying it to the store's products is left to
                    // the listener, for example through setStoreItemsChecked.
                    boolean isChecked = ((ShopCarStoreModel)v.getTag()).isAllCheckBox();
                    cb.setChecked(!isChecked);
                    ((ShopCarStoreModel)v.getTag()).setIsAllCheckBox(!isChecked);
                    listener.onStoreCheck(v, (ShopCarStoreModel)v.getTag(), !isChecked);
                }
                break;
            case R.id.tv_store_get_coupon:
                if (listener != null) {
                    listener.onCouponClick(v, ((ShopCarStoreModel)v.getTag()));
                }
                break;
            case R.id.tv_source_name:
                if (listener != null) {
                    listener.onStoreNameClick(v, (ShopCarStoreModel)v.getTag());
                }
                break;
            case R.id.tv_store_edtor:
                if (listener != null) {
                    listener.onStoreEditClick(v, (ShopCarStoreModel)v.getTag());
                }
                break;
            case R.id.tv_goods_delete:
                if (listener != null) {
                    // The tag is parsed from its string form, which gives the same position as the
                    // Integer tag.
                    ShopCarModel model = getProductAt(Integer.parseInt(v.getTag().toString()));
                    listener.onDeleteClick(v, model);
                }
                break;
        }
    }

    public ShopCarActionListener getListener() {
        return listener;
    }

    public void setListener(ShopCarActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the clickable parts of cart and showcase rows; clicks on a whole product row
     * or showcase row arrive through separate listener classes.
     */
    public interface ShopCarActionListener {
        void onProductClick(View v, ShopCarModel model);
        void onStoreNameClick(View v, ShopCarStoreModel store);
        void onProductDetailClick(View v, ShopCarModel model);
        void onDeleteClick(View v, ShopCarModel model);
        void onNumClick(View v, ShopCarModel car, int pos);
        void onAddClick(View v, ShopCarModel car, int pos);
        void onReduceClick(View v, ShopCarModel car, int pos);
        void onProductCheck(View v, ShopCarModel car, boolean checked);
        void onCouponClick(View v, ShopCarStoreModel store);
        void onStoreCheck(View v, ShopCarStoreModel car, boolean checked);
        void onStoreEditClick(View v, ShopCarStoreModel car);
        void onShowcaseClick(View v, ItemWindowInfo item);
    }

}
