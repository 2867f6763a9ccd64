/*
 * Feeds the account page list: position 0 is the user header, position 1 a section title, and each
 * later position one product from the list set by setProducts. Binding the header fills it from
 * the current UserInfoModel or clears it. Binding a product row stores its ProductInfo in the
 * row's tag. The adapter is every product view's click listener, reads that tag back and passes it
 * to the MineItemClickListener. setUserInfo and setProducts change the data, and refreshViews
 * redraws everything.
 */
package com.evredor.jxmall.invoice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.a.q.home.ShowcaseViewHolder;
import com.evredor.jxmall.a.q.home.TitleViewHolder;
import com.evredor.jxmall.adapter.holder.mine.MineHeaderViewHolder;
import com.evredor.jxmall.utils.TagImageUtil;
import com.evredor.sdk.DataCenter.User.Model.UserInfoModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.dataprovider.model.ProductInfo;
import com.evredor.sdk.util.AppInstallChecker;

import java.util.ArrayList;
import java.util.List;

public class MineAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final int TYPE_TOP = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_PRODUCT = 2;

    private Context context;
    private UserInfoModel userInfo;
    /**
     * bindUserInfo and clearUserViews draw into topHolder, so position 0 must have been bound
     * first.
     */
    private MineHeaderViewHolder topHolder;
    private TitleViewHolder titleHolder;
    private ShowcaseViewHolder productHolder;
    private List<ProductInfo> products;
    private RecyclerView.ViewHolder lastHolder;
    private MineItemClickListener itemClickListener;
    private MineHeaderCallback headerCallback;

    public MineAdapter(Context context, UserInfoModel userInfo) {
        this.products = new ArrayList<ProductInfo>();
        this.context = context;
        this.userInfo = userInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is run through getItemViewType as if it were a position; this yields the
        // same value because the type constants 0, 1 and 2 equal the positions that produce them,
        // so changing a constant changes this mapping.
        switch (getItemViewType(viewType)) {
            case TYPE_TOP:
                View headerView = LayoutInflater.from(context).inflate(R.layout.component_mine_top, null);
                lastHolder = new MineHeaderViewHolder(headerView);
                // Lets the caller reach the header's views right after inflation, before any
                // binding.
                if (headerCallback != null) {
                    headerCallback.onHeaderInflated(headerView);
                }
                break;
            case TYPE_TITLE:
                View titleView = LayoutInflater.from(context).inflate(R.layout.component_pub_title, null);
                lastHolder = new TitleViewHolder(titleView);
                break;
            case TYPE_PRODUCT:
                View productView = LayoutInflater.from(context).inflate(R.layout.item_showcase_product_list, null);
                // Every product view shares this adapter as click listener; onClick tells rows
                // apart by the ProductInfo tag set when the row is bound.
                productView.setOnClickListener(this);
                lastHolder = new ShowcaseViewHolder(productView);
                break;
        }
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_TOP:
                topHolder = (MineHeaderViewHolder)holder;
                // A null user shows the signed-out state.
                if (userInfo != null) {
                    bindUserInfo();
                } else {
                    clearUserViews();
                }
                break;
            case TYPE_TITLE:
                titleHolder = (TitleViewHolder)holder;
                titleHolder.getTitleText().setText("浏览记录");
                break;
            case TYPE_PRODUCT:
                ProductInfo productInfo = getProduct(position);
                // getProduct returns null when the list is empty, and then the row is left as it
                // was.
                if (productInfo != null) {
                    productHolder = (ShowcaseViewHolder)holder;
                    productHolder.itemView.setTag(productInfo);
                    // The title is appended rather than set, so anything addTagIcons put into the
                    // title view comes before it.
                    TagImageUtil.addTagIcons(context, productInfo.getTags(), productHolder.getProductTitle());
                    productHolder.getProductTitle().append(productInfo.getTitle());
                    productHolder.getProductPrice().setText("￥" + productInfo.getPrice());
                    productHolder.getPayCount().setText("销量:" + productInfo.getSalesCount());

                    ImageLoaderHelper.getInstance().displayImageNoCheck(productInfo.getImageUrl(), productHolder.getProductIcon());

                    // Even positions hide the separator and odd ones show it: the first product,
                    // at position 2, has none, and the second, at position 3, has one.
                    if ((position) % 2 == 0) {
                        productHolder.getSeparator().setVisibility(View.GONE);
                    } else {
                        productHolder.getSeparator().setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Products start at adapter position 2, so position 5 returns products[3]; an empty list gives
     * null.
     */
    public ProductInfo getProduct(int position) {
        ProductInfo product = null;
        if (products != null && !products.isEmpty()) {
            product = products.get(position - 2);
        }
        return product;
    }

    @Override
    public int getItemCount() {
        // The header and title rows are always present, so the count is 2 with no products and the
        // list size plus 2 otherwise.
        int result = 2;
        if (products != null && !products.isEmpty()) {
            result = products.size() + 2;
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        int result = 1;
        if (position == 0) {
            result = TYPE_TOP;
        } else if (position == 1) {
            result = TYPE_TITLE;
        } else {
            result = TYPE_PRODUCT;
        }
        return result;
    }

    private void clearUserViews() {
        // Resets the header to the signed-out look: placeholder avatar, empty texts, an empty
        // image address for the level icon and all five order badges hidden.
        topHolder.getAvatar().setImageDrawable(context.getResources().getDrawable(R.mipmap.mine_placeholder));
        topHolder.getUserName().setText("");
        topHolder.getLevelText().setText("");
        ImageLoaderHelper.getInstance().displayImageNoCheck("", topHolder.getLevelIcon());

        topHolder.getUnpaidBadge().setVisibility(View.GONE);
        topHolder.getUnshippedBadge().setVisibility(View.GONE);
        topHolder.getUnreceivedBadge().setVisibility(View.GONE);
        topHolder.getUncommentedBadge().setVisibility(View.GONE);
        topHolder.getAfterSalesBadge().setVisibility(View.GONE);

        topHolder.getIntegralValue().setText("");
        topHolder.getCouponValue().setText("");
        topHolder.getFavoriteStoreValue().setText("");
        topHolder.getFavoriteProductValue().setText("");
        topHolder.getEvaluateText().setText("");
    }

    /**
     * Needs a non-null userInfo and a bound topHolder; onBindViewHolder checks the first, and the
     * second holds only after position 0 was bound.
     */
    public void bindUserInfo() {
        // 头像
        if (userInfo.getImage() != null && (userInfo.getImage().startsWith("http://") || userInfo.getImage().startsWith("https://"))) {
            // Only an http or https address is loaded, as a rounded image sized from 70 dp;
            // anything else, including null, shows the placeholder.
            ImageLoaderHelper.getInstance().displayRoundedImage(userInfo.getImage(), topHolder.getAvatar(), AppInstallChecker.dip2px(70, this.context));
        } else {
            topHolder.getAvatar().setImageDrawable(context.getResources().getDrawable(R.mipmap.mine_placeholder));
        }
        // 等級图标
        if (userInfo.getLevel() != null && userInfo.getLevel().getImgUrl() != null && userInfo.getLevel().getImgUrl().length() > 0) {
            // The level icon and level name are only written when present; otherwise the views
            // keep what they showed before.
            ImageLoaderHelper.getInstance().displayImageNoCheck(userInfo.getLevel().getImgUrl(), topHolder.getLevelIcon());
        }
        // 用户名
        topHolder.getUserName().setText(userInfo.getNickName());
        // 等级
        if (userInfo.getLevel() != null && userInfo.getLevel().getLevelName() != null && userInfo.getLevel().getLevelName().length() > 0) {
            topHolder.getLevelText().setText(userInfo.getLevel().getLevelName());
        }
        // 待付款
        if (Integer.valueOf(userInfo.getWaitPayOrderCount()) > 0) {
            // Each order badge shows its count when the count is above zero and is hidden
            // otherwise; the same pattern repeats for unshipped, unreceived, uncommented and
            // after-sales orders.
            topHolder.getUnpaidBadge().setText(userInfo.getWaitPayOrderCount());
            topHolder.getUnpaidBadge().setVisibility(View.VISIBLE);
        } else {
            topHolder.getUnpaidBadge().setVisibility(View.GONE);
        }
        // 待发货
        if (Integer.valueOf(userInfo.getWaitShipOrderCount()) > 0) {
            topHolder.getUnshippedBadge().setText(userInfo.getWaitShipOrderCount());
            topHolder.getUnshippedBadge().setVisibility(View.VISIBLE);
        } else {
            topHolder.getUnshippedBadge().setVisibility(View.GONE);
        }
        // 待收货
        if (Integer.valueOf(userInfo.getWaitReceiveOrderCount()) > 0) {
            topHolder.getUnreceivedBadge().setText(userInfo.getWaitReceiveOrderCount());
            topHolder.getUnreceivedBadge().setVisibility(View.VISIBLE);
        } else {
            topHolder.getUnreceivedBadge().setVisibility(View.GONE);
        }
        // 待评价
        if (Integer.valueOf(userInfo.getWaitAppraiseOrderCount()) > 0) {
            topHolder.getUncommentedBadge().setText(userInfo.getWaitAppraiseOrderCount());
            topHolder.getUncommentedBadge().setVisibility(View.VISIBLE);
        } else {
            topHolder.getUncommentedBadge().setVisibility(View.GONE);
        }
        // 待售后
        if (Integer.valueOf(userInfo.getAfterserviceOrderCount()) > 0) {
            topHolder.getAfterSalesBadge().setText(userInfo.getAfterserviceOrderCount());
            topHolder.getAfterSalesBadge().setVisibility(View.VISIBLE);
        } else {
            topHolder.getAfterSalesBadge().setVisibility(View.GONE);
        }
        // 积分
        topHolder.getIntegralValue().setText(userInfo.getJf());
        // 优惠券
        topHolder.getCouponValue().setText(userInfo.getCouponCount());
        // 关注店铺
        topHolder.getFavoriteStoreValue().setText(userInfo.getStoreFavoriteCount());
        // 关注商品
        topHolder.getFavoriteProductValue().setText(userInfo.getProductFavoriteCount());
        // 评价
        topHolder.getEvaluateText().setText(userInfo.getAppraiseCount());
    }

    public MineItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(MineItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setHeaderCallback(MineHeaderCallback headerCallback) {
        this.headerCallback = headerCallback;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is the ProductInfo stored when the row was bound; clicks are dropped while
            // no item listener is set.
            itemClickListener.onItemClick((ProductInfo)v.getTag());
        }
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        // Only stores the user; refreshViews redraws the header with it.
        this.userInfo = userInfo;
    }

    public void refreshViews() {
        notifyDataSetChanged();
    }

    public void setProducts(List<ProductInfo> products) {
        // The list is always cleared, but notifyDataSetChanged runs only when new products arrive,
        // so after passing null or an empty list, refreshViews is needed for the rows to
        // disappear.
        this.products.clear();
        if (products != null && !products.isEmpty()) {
            this.products.addAll(products);
            notifyDataSetChanged();
        }
    }

    public interface MineItemClickListener {
        void onItemClick(ProductInfo productInfo);
    }

    public interface MineHeaderCallback {
        void onHeaderInflated(View header);
    }
}
