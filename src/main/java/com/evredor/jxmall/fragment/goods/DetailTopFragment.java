/*
 * Shows the upper part of a product detail screen. It inflates the layout, wires click and scroll
 * listeners, then requests the product detail and binds the returned model into the price,
 * promotion, store, comment, banner and bundle sections. The fetched ItemDetailModel is kept in
 * itemDetail and handed to the hosting DetailActivity, and later actions such as sharing,
 * favoriting and the sheets read it, so they assume a detail has been bound. SKU and promotion
 * sheets are added as fragments into the activity's sheet container above a shared backdrop view,
 * and a tap on that backdrop removes whichever sheet is visible. A seckill countdown runs on a
 * java.util.Timer whose per-second task hands hour, minute and second values to refreshHandler.
 */
package com.evredor.jxmall.fragment.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.activity.order.OrderActivity;
import com.evredor.jxmall.product.adapter.GroupPagerAdapter;
import com.evredor.jxmall.product.adapter.ProductRecyclerAdapter;
import com.evredor.jxmall.fragment.combination.SkuFragment;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;
import com.evredor.jxmall.share.ShareDialog;
import com.evredor.jxmall.utils.TagImageUtil;
import com.evredor.jxmall.view.ObservableScrollView;
import com.evredor.jxmall.view.multiscreen.TMMultiScreenView;
import com.evredor.jxmall.view.multiscreen.TMMultiScreenViewScroller;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Item.Model.ConsumerProtectionModel;
import com.evredor.sdk.DataCenter.Item.Model.ItemDetailModel;
import com.evredor.sdk.DataCenter.Item.Model.OrderShowPicModel;
import com.evredor.sdk.DataCenter.Item.Model.ProductAppraiseContent;
import com.evredor.sdk.DataCenter.Item.Model.ProductGroupApiModel;
import com.evredor.sdk.DataCenter.Item.Model.ProductMainMultiImageModel;
import com.evredor.sdk.DataCenter.Item.Model.PromotionModel;
import com.evredor.sdk.DataCenter.Item.Model.ShareDataModel;
import com.evredor.sdk.DataCenter.Item.ProductApi;
import com.evredor.sdk.DataCenter.Sales.SalesApi;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.UIKit.component.BrickLayout;
import com.evredor.sdk.UIKit.component.viewpagerindicator.TabPageIndicator;
import com.evredor.sdk.View.NoScrollViewPager;
import com.evredor.sdk.dataprovider.DataAccessor;
import com.evredor.sdk.dataprovider.model.ProductInfo;
import com.evredor.sdk.util.AppInstallChecker;
import com.evredor.sdk.util.Logger;
import com.evredor.sdk.util.PreferenceUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 *  商品详情
 */
@SuppressLint("ValidFragment")
public class DetailTopFragment extends BaseFragment implements View.OnClickListener, SkuFragment.OnSkuConfirmListener {

    /** 与秒杀时间相关 */
    public TextView introduceText;
    public TextView startTimeText;
    public TextView seckillPrice;
    public TextView seckillOriginPrice;
    public TextView salesCountText;
    public LinearLayout beforeSeckillLayout;
    public LinearLayout seckillTimeLayout;
    public LinearLayout noSeckillLayout;
    public TextView collectStoreText;
    public TextView favoriteCountText;
    public TextView storeCollectCount;

    private RelativeLayout titleBar;
    private TextView productTitle;
    /**
     * bannerView receives one child page per image; bindBanner gives bannerScroller the page count
     * and starts pageNum at "1/n".
     */
    TMMultiScreenView bannerView;
    TMMultiScreenViewScroller bannerScroller;
    TextView pageNum;
    private GroupPagerAdapter groupAdapter;
    private RecyclerView productRecycler;
    private ProductRecyclerAdapter productAdapter;

    private TextView privilegeText;
    private BrickLayout authBrickLayout;
    private RelativeLayout authRelativeLayout;
    private RelativeLayout seckillLayout;
    private RelativeLayout productPromotionLayout;
    private LinearLayout storePromotionLayout;
    private BrickLayout storePromotionBrick;
    private TextView productPromotionText;
    private RelativeLayout getCouponLayout;
    private ImageView iconMineRight;

    /** 评价 */
    private TextView rateTotal;
    private TextView commentUserName;
    private TextView commentDate;
    private ImageView commentUserImage;
    private TextView commentContent;
    private BrickLayout rateBrickLayout;
    /**
     * Nine fixed slots that refreshComment fills in order with review photos, one photo per slot.
     */
    private ImageView picture1;
    private ImageView picture2;
    private ImageView picture3;
    private ImageView picture4;
    private ImageView picture5;
    private ImageView picture6;
    private ImageView picture7;
    private ImageView picture8;
    private ImageView picture9;
    /** 规格 */
    private TextView detailPrice;
    private TextView detailOriginPrice;
    private TextView descText;

    TextView hourText;
    TextView minuteText;
    TextView secondText;
    private LinearLayout specialTimeLinear;
    private TextView progressLabel;
    private ProgressBar progressBar;
    private TextView progressText;
    private LinearLayout specialTimeLayout;
    /** 销量 */
    private TextView detailSalesCount;
    private TextView storeNameText;
    private TextView goodRateText;
    private TextView gotoStoreText;
    private ImageView storeImage;
    private TextView storeAllProduct;
    private LinearLayout specialTimeGroup;
    public TextView rateTotalMore;
    /** 组合购商品中间空隙*/
    private View combinationSeparator;
    private LinearLayout combinationLayout;
    private TabPageIndicator tabIndicator;
    private NoScrollViewPager combinationPager;

    /**
     * The constructor overwrites this with the given id, and loadItemDetail skips its request only
     * when that id is null. An empty id still sends a request.
     */
    private String productUuid = "";
    private String productSkuCode = null;
    private FragmentManager fragmentManagerCompat;
    /**
     * Mode last passed to showSkuSheet from the SKU row click, where it is set to 2.
     */
    private int selectedMode;
    private ShareDialog shareHelper;
    public ObservableScrollView scrollView;
    public FrameLayout detailBackground;
    public SkuFragment skuFragment;
    public StorePromotionFragment storePromotionFragment;
    public ProductPromotionFragemtnt productPromotionFragment;
    /**
     * Quantity last confirmed in the SKU sheet. It starts at 1 and is replaced in onSkuSelected
     * before the cart or order call uses it.
     */
    public int quantity = 1;
    /** 定时器相关 */
    Timer countdownTimer = new Timer();
    /**
     * Times as returned by AppInstallChecker.parseTime. The countdown divides their difference by
     * 1000 to get seconds, so they are handled as milliseconds. nowTime starts at the
     * server-supplied time and is then advanced by the timer task, not read from the device clock.
     */
    long endTime;
    long startTime;
    long nowTime;
    int nowCount = 0;

    /**
     * Set only by bindItemDetail and null until the first detail is bound. shareProduct,
     * collectProduct, collectStore and the favorite calls read it without a null check, so they
     * need a bound detail.
     */
    ItemDetailModel itemDetail;

    /** 全局计时器Handler*/
    public final Handler refreshHandler = new CountdownHandler(this);

    /** 构造函数 */
    public DetailTopFragment(String pId, String skuCode, FragmentManager fragmentManager) {
        // The manager passed in, not this fragment's child manager, is used for every sheet
        // transaction and for the bundle pager. skuCode is forwarded both to the detail request
        // and to the SKU sheet.
        this.fragmentManagerCompat = fragmentManager;
        this.productUuid = pId;
        this.productSkuCode = skuCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        return inflater.inflate(R.layout.activity_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters here. initViews needs getView() and the activity's views, bindListeners
        // uses the fields initViews assigned, and loadItemDetail comes last so its result finds
        // every view ready.
        super.onActivityCreated(savedInstanceState);
        initViews();
        bindListeners();
        loadItemDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks, so the task no longer sends countdown messages after the
        // fragment is destroyed.
        countdownTimer.cancel();
        super.onDestroy();
    }

    /**  初始化视图 */
    private void initViews() {

        // Every lookup goes through getView(), so this must run after onCreateView has returned
        // the layout. detailBackground is the one view taken from the activity, which must be a
        // DetailActivity or the cast throws ClassCastException.
        seckillLayout = (RelativeLayout) getView().findViewById(R.id.rl_seckilling);
        introduceText = (TextView) getView().findViewById(R.id.tv_introduce);
        startTimeText = (TextView) getView().findViewById(R.id.tv_starTime);
        beforeSeckillLayout = (LinearLayout) getView().findViewById(R.id.ll_before_seckill);
        seckillTimeLayout = (LinearLayout) getView().findViewById(R.id.ll_seckill_time);
        noSeckillLayout = (LinearLayout) getView().findViewById(R.id.ll_noseckill);
        seckillPrice  = (TextView) getView().findViewById(R.id.skill_detail_price);
        seckillOriginPrice  = (TextView) getView().findViewById(R.id.skill_detail_origin_price);
        // OR-ing STRIKE_THRU_TEXT_FLAG into the existing paint flags keeps anti-aliasing and the
        // other flags while drawing the original price struck through. The same is done for
        // detailOriginPrice below.
        seckillOriginPrice.getPaint().setFlags(seckillOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        salesCountText = (TextView) getView().findViewById(R.id.tv_detail_sales_count);
        collectStoreText = (TextView) getView().findViewById(R.id.collect_store);
        gotoStoreText = (TextView) getView().findViewById(R.id.goto_store);
        /** 组合购商品中间空隙 */
        combinationSeparator = getView().findViewById(R.id.sep_combination);
        favoriteCountText = (TextView) getView().findViewById(R.id.detail_favorite_count);

        detailSalesCount = (TextView) getView().findViewById(R.id.detail_sales_count);
        privilegeText = (TextView) getView().findViewById(R.id.privilege_tv);
        authBrickLayout = (BrickLayout) getView().findViewById(R.id.auth_flowlayout);
        productPromotionText = (TextView) getView().findViewById(R.id.product_promotion);
        storePromotionLayout = (LinearLayout) getView().findViewById(R.id.linear_store_promotion);
        storePromotionBrick = (BrickLayout) getView().findViewById(R.id.store_promotion);
        authRelativeLayout = (RelativeLayout) getView().findViewById(R.id.auth_rela_layout);
        getCouponLayout = (RelativeLayout) getView().findViewById(R.id.relative_get_coupon);
        productPromotionLayout = (RelativeLayout) getView().findViewById(R.id.relative_product_promotion);
        scrollView = (ObservableScrollView) getView().findViewById(R.id.scrollview);
        titleBar = (RelativeLayout) getView().findViewById(R.id.titlebar);
        detailBackground = (FrameLayout) ((DetailActivity) getActivity()).findViewById(R.id.detail_background);
        productTitle = (TextView) getView().findViewById(R.id.product_title);
        descText = (TextView) getView().findViewById(R.id.desc);
        detailPrice = (TextView) getView().findViewById(R.id.detail_price);
        detailOriginPrice = (TextView) getView().findViewById(R.id.detail_origin_price);
        detailOriginPrice.getPaint().setFlags(detailOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        hourText = (TextView) getView().findViewById(R.id.hour);
        minuteText = (TextView) getView().findViewById(R.id.minute);
        secondText = (TextView) getView().findViewById(R.id.second_tv);
        specialTimeLinear = (LinearLayout) getView().findViewById(R.id.special_time_linear);
        storeNameText = (TextView) getView().findViewById(R.id.store_name);
        storeCollectCount = (TextView) getView().findViewById(R.id.store_collect_count);
        goodRateText = (TextView) getView().findViewById(R.id.good_rate);
        storeImage = (ImageView) getView().findViewById(R.id.store_image);
        storeAllProduct = (TextView) getView().findViewById(R.id.store_all_product);

        bannerView = (TMMultiScreenView) getView().findViewById(R.id.scroll_view);
        bannerScroller = (TMMultiScreenViewScroller) getView().findViewById(R.id.scroll_controller);
        pageNum = (TextView) getView().findViewById(R.id.page_num);
        combinationPager = (NoScrollViewPager) getView().findViewById(R.id.tab_view_pager);
        tabIndicator = (TabPageIndicator) getView().findViewById(R.id.tabpage_indicator);
        // The tab strip starts hidden, and fillCombinations is the only place that makes it
        // visible.
        tabIndicator.setVisibility(View.GONE);
        combinationLayout = (LinearLayout) getView().findViewById(R.id.combination_linear);

        iconMineRight = (ImageView) getView().findViewById(R.id.icon_mine_right);

        productRecycler = (RecyclerView) getView().findViewById(R.id.product_recycler_view);
        // Horizontal layout manager, so the related-products list scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productRecycler.setLayoutManager(layoutManager);
        productAdapter = new ProductRecyclerAdapter(getActivity());
        productRecycler.setAdapter(productAdapter);

        rateTotalMore = (TextView) getView().findViewById(R.id.rate_total_more);
        commentContent = (TextView) getView().findViewById(R.id.comment_content);
        commentDate = (TextView) getView().findViewById(R.id.comment_date);
        commentUserName = (TextView) getView().findViewById(R.id.comment_user_name);
        commentUserImage = (ImageView) getView().findViewById(R.id.comment_user_img);
        rateBrickLayout = (BrickLayout) getView().findViewById(R.id.rate_brick_layout);
        rateTotal = (TextView) getView().findViewById(R.id.rate_total);
        picture1 = (ImageView) getView().findViewById(R.id.pc_iv_picture1);
        picture2 = (ImageView) getView().findViewById(R.id.pc_iv_picture2);
        picture3 = (ImageView) getView().findViewById(R.id.pc_iv_picture3);
        picture4 = (ImageView) getView().findViewById(R.id.pc_iv_picture4);
        picture5 = (ImageView) getView().findViewById(R.id.pc_iv_picture5);
        picture6 = (ImageView) getView().findViewById(R.id.pc_iv_picture6);
        picture7 = (ImageView) getView().findViewById(R.id.pc_iv_picture7);
        picture8 = (ImageView) getView().findViewById(R.id.pc_iv_picture8);
        picture9 = (ImageView) getView().findViewById(R.id.pc_iv_picture9);
    }

    /** 商品分享 */
    public void shareData(ShareDataModel data) {
        // The dialog is created lazily on the first share and reused for later ones.
        if (shareHelper == null) {
            shareHelper = new ShareDialog(getActivity());
        }
        shareHelper.showShare(data);

    }

    /** 绑定监听器 */
    private void bindListeners() {

        // Each listener object is constructed with this fragment so it can call back into it. The
        // backdrop instead uses this class's own onClick.
        getView().findViewById(R.id.detail_share_icon).setOnClickListener(new TopRetryClickListener(this));
        getView().findViewById(R.id.detail_share_text).setOnClickListener(new TopReloadClickListener(this));
        rateTotalMore.setOnClickListener(new DetailActivityClickListener(this));
        ((DetailActivity) getActivity()).findViewById(R.id.detail_background).setOnClickListener(this);
        productPromotionLayout.setOnClickListener(new RefreshClickListener(this));
        storeAllProduct.setOnClickListener(new StoreSearchClickListener(this));
        getCouponLayout.setOnClickListener(new StoreCouponClickListener(this));
        gotoStoreText.setOnClickListener(new StoreHomeClickListener(this));
        collectStoreText.setOnClickListener(new StoreCollectClickListener(this));
        storePromotionLayout.setOnClickListener(new DetailTopClickListener(this));
        scrollView.setScrollViewListener(new ScrollAlphaListener(this));
    }

    /** 绑定商品详情 */
    void bindItemDetail(ItemDetailModel item) {
        // A null model is ignored and any earlier binding stays on screen. The model is stored
        // before the activity check, so itemDetail is set even when the fragment is detached and
        // nothing gets drawn.
        if (null == item) return;
        itemDetail = item;
        DetailActivity activity = (DetailActivity) getActivity();
        if (null != activity) {

            Logger.info("detail.activity = " + activity);
            // The activity keeps its own reference to the same model.
            activity.item = item;
            /** 保存到足迹 */
            ProductInfo info = new ProductInfo();
            // Saves the product to the local browsing history through DataAccessor before any
            // availability check, so removed and off-shelf items are recorded too.
            info.setProductUuid(itemDetail.getProductUuid());
            info.setSaleCount(itemDetail.getSaleCount());
            info.setShopPrice(itemDetail.getShopPrice());
            info.setProductName(itemDetail.getProductName());
            info.setImageUrl(itemDetail.getCenterImageUrl());
            info.setPrivilegeTypes(itemDetail.getPrivilegeTypes());
            DataAccessor.saveProduct(getActivity(), info);

            // Availability is checked in this order. A delFlag of "0" shows the removed state;
            // otherwise a state of "0" shows off-shelf. In both cases no other section is bound.
            // The equals calls are made on the model's values, so a null flag throws
            // NullPointerException.
            if(itemDetail.getDelFlag().equals("0")){//如果商品不存在，显示下架
                ((DetailActivity) getActivity()).showRemoved();
            }else if(itemDetail.getState().equals("0")){//如果商品已下架，显示下架
                ((DetailActivity) getActivity()).showOffShelf();
            }else {
                // A stock of "0" only switches the activity to its sold-out display. Binding
                // continues, so prices and details are still shown.
                if(itemDetail.getStock().equals("0")){//如果库存为0，显示售罄
                    ((DetailActivity) getActivity()).showSellOut();
                }
                //判断是否显示秒杀
                if (itemDetail.getStartTime() != null && item.getEndTime() != null) {
                    // The countdown is considered only when both start and end times are present.
                    // startSeckillCountdown then picks the display by comparing them with the
                    // server's current time.
                    startSeckillCountdown();
                }
                /** 绑定城资源 */
                productTitle.setText(item.getProductName());
                descText.setText(item.getAdviceNote());
                // Prices are the model's raw strings prefixed with the yuan sign. The same shop
                // and market prices feed both the normal price row and the seckill price row.
                detailPrice.setText("￥" + item.getShopPrice());
                seckillPrice.setText("￥" + item.getShopPrice());
                seckillOriginPrice.setText("￥" + item.getMarketPrice());
                detailOriginPrice.setText("￥" + item.getMarketPrice());
                favoriteCountText.setText(item.getFavoriteCount());
                detailSalesCount.setText(item.getSaleCount());
                salesCountText.setText(item.getSaleCount() + "件已付款");
                rateTotal.setText(item.getAppCount());
                // Tag icons are added only for a non-empty privilege array; with none,
                // privilegeText is left as it is.
                if (this.itemDetail.getPrivilegeTypes() != null && this.itemDetail.getPrivilegeTypes().length > 0) {
                    TagImageUtil.addTagIcons(getActivity(), itemDetail.getPrivilegeTypes(), privilegeText);
                }

                // A hasFavorite of "1" means favorited, so the activity's favorite button gets the
                // filled icon and "已收藏". setBounds is needed because setCompoundDrawables, unlike
                // its WithIntrinsicBounds variant, draws with whatever bounds the drawable already
                // has.
                if (item.getHasFavorite().equals("1")) {//商品已收藏，显示红心
                    ((DetailActivity) getActivity()).collectProduct.setText("已收藏");
                    Drawable drawable= getResources().getDrawable(R.mipmap.icon_favorite_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((DetailActivity) getActivity()).collectProduct.setCompoundDrawables(null,drawable, null, null);
                } else {
                    Drawable drawable= getResources().getDrawable(R.mipmap.icon_favorite);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((DetailActivity) getActivity()).collectProduct.setCompoundDrawables(null,drawable, null, null);
                    ((DetailActivity) getActivity()).collectProduct.setText("收藏");
                }

                /* 商品详情 */
                if(this.itemDetail.getDesc()!=null&&this.itemDetail.getDesc().length()>0){
                    ((DetailActivity)getActivity()).bottomFragment.setDescriptionHtml(this.itemDetail.getDesc());
                }
                //保险
                showProtections();
                //活动
                showProductPromotions();
                //满减
                showStorePromotions();
                // Each remaining section decides its own visibility from itemDetail, which was
                // stored above.
                fillStoreInfo();
                //banner
                bindBanner(item.getProductMultiImage(), item.getBigImageUrl());
                //评论
                refreshComment();
                //组合购
                showCombinations();
            }
        }
    }

    /** 商品分享 */
    public void shareProduct() {
        // Sharing requires login. A logged-out user is sent to the login screen with loginContext
        // "share" instead.
        if (!UserApi.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginContext", "share");
            startActivity(intent);
        } else {
            // The site prefix comes from preferences. When it is empty, the prefix is requested
            // instead, this call shares nothing itself, and the next step is left to
            // TopRequestCallback.
            String wap = PreferenceUtil.getString("wap_url", "");
            if (wap != null && wap.length() > 0) {
                ShareDataModel data = new ShareDataModel();
                data.setTitle(itemDetail.getProductName());
                data.setDesc(itemDetail.getAdviceNote());
                data.setImageUrl(itemDetail.getBigImageUrl());
                data.setPrice(itemDetail.getShopPrice());
                // The link is the prefix followed by front/product/toProduct/ and the product id.
                // No separator is inserted, so the slash between prefix and path has to be the
                // last character of the stored prefix.
                data.setUrl(wap + "front/product/toProduct/" + itemDetail.getProductUuid());
                shareData(data);
            } else {
                UserApi.getWapSiteUrl(new TopRequestCallback(this));
            }
        }
    }

    /** 显示保障 */
    private void showProtections() {

        // Null and empty arrays both hide the section, so fillProtections is only reached with at
        // least one entry.
        boolean hasProtections = itemDetail.getProtections() != null && itemDetail.getProtections().length > 0;
        if (hasProtections) {
            fillProtections();
        } else {
            hideProtections();
        }
    }

    /** 填充保障 */
    private void fillProtections() {
        authRelativeLayout.setVisibility(View.VISIBLE);
        authBrickLayout.setVisibility(View.VISIBLE);
        // Clearing first keeps a second bind from stacking duplicate labels. Each protection name
        // then gets its own inflated label at index i, in array order.
        authBrickLayout.removeAllViews();
        ConsumerProtectionModel[] models = itemDetail.getProtections();
        for (int i = 0; i < models.length; i++) {
            ConsumerProtectionModel model = models[i];
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_customer_interest, null);
            TextView titleText = (TextView) view.findViewById(R.id.content);
            titleText.setText(model.getName());
            authBrickLayout.addView(view, i);
        }
    }

    /*** 隐藏保障 */
    private void hideProtections() {
        authRelativeLayout.setVisibility(View.GONE);
        authBrickLayout.setVisibility(View.GONE);
    }

    /** 显示商品促销 */
    private void showProductPromotions() {
        // Null and empty arrays both hide the product promotion row.
        boolean hasProductPromotions = itemDetail.getProductPromotions() != null && itemDetail.getProductPromotions().length > 0;
        if (hasProductPromotions) {
            fillProductPromotions();
        } else {
            hideProductPromotions();
        }
    }

    /** 隐藏商品促销 */
    private void hideProductPromotions() {
        productPromotionLayout.setVisibility(View.GONE);
    }

    /** 填充商品促销 */
    private void fillProductPromotions() {
        // The tapped row opens showProductPromotionSheet, which receives the full promotion array.
        productPromotionLayout.setVisibility(View.VISIBLE);
        PromotionModel[] models = itemDetail.getProductPromotions();
        for (int i = 0; i < models.length; i++) {
            productPromotionText.setText(models[i].getName());
        }
    }

    /** 显示满减 */
    private void showStorePromotions() {
        // Null and empty arrays both hide the store promotion block.
        boolean hasStorePromotions = itemDetail.getStorePromotions() != null && itemDetail.getStorePromotions().length > 0;
        if (hasStorePromotions) {
            fillStorePromotions();
        } else {
            hideStorePromotions();
        }
    }

    /** 隐藏满减 */
    private void hideStorePromotions() {
        storePromotionLayout.setVisibility(View.GONE);
    }

    /** 填充满减 */
    private void fillStorePromotions() {
        storePromotionLayout.setVisibility(View.VISIBLE);
        // At most three chips are shown inline: five store promotions give a count of 3, and two
        // give 2. The complete array goes to the sheet in showStorePromotionSheet.
        int count = itemDetail.getStorePromotions().length > 3 ? 3 : itemDetail.getStorePromotions().length;
        storePromotionBrick.removeAllViews();
        for (int i = 0; i < count; i ++) {
            PromotionModel model = itemDetail.getStorePromotions()[i];
            // Each chip is inflated with no parent, so its root layout params are not applied and
            // the brick layout assigns its own.
            TextView view = (TextView)LayoutInflater.from(getActivity()).inflate(R.layout.item_detail_store_promotion, null);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setText(model.getName());
            storePromotionBrick.addView(view, i);
        }

    }

    /** 填充店铺信息 */
    private void fillStoreInfo() {
        // The store logo loads through the shared image loader, and the text fields show the
        // model's strings unchanged.
        ImageLoaderHelper.getInstance().displayImageNoCheck(itemDetail.getLogUrl(), storeImage);
        storeNameText.setText(itemDetail.getStoreName());

        storeCollectCount.setText("收藏:" + itemDetail.getStoreFavoriteCount());
        storeAllProduct.setText("全部商品(" + itemDetail.getProductCount() + ")");
        // A hasStoreFavorite of "1" marks the store as favorited. collectStore reads the same flag
        // to choose between removing and adding.
        if (itemDetail.getHasStoreFavorite().equals("1")) {//店铺已收藏
            collectStoreText.setText("已收藏");
        } else {
            collectStoreText.setText("收藏");
        }

        // The store score is read as a value out of 5 and shown as a whole percent. For example,
        // "4.5" gives 4.5 / 5 = 0.9, which displays as "好评率:90%". A null score makes parseDouble
        // throw NullPointerException, and a non-numeric one throws NumberFormatException.
        NumberFormat percent = NumberFormat.getPercentInstance();    //建立百分比格式化用对象
        percent.setMinimumFractionDigits(0);    //百分比小数点后的位数
        Float per = (float)Double.parseDouble(itemDetail.getStoreScore())/5;
        goodRateText.setText("好评率:" + percent.format(per));
    }

    /** 显示套餐组合 */
    private void showCombinations() {
        // Null and empty group arrays both hide the bundle section.
        boolean hasGroups = itemDetail.getGroupList() != null && itemDetail.getGroupList().length > 0;
        if (hasGroups) {
            fillCombinations();
        } else {
            hideCombinations();
        }
    }

    /** 显示套餐组合 */
    private void fillCombinations() {
        combinationLayout.setVisibility(View.VISIBLE);
        combinationSeparator.setVisibility(View.VISIBLE);
        combinationPager.setVisibility(View.VISIBLE);
        tabIndicator.setVisibility(View.VISIBLE);
        ProductGroupApiModel[] models = itemDetail.getGroupList();

        // titles and models share indexes, so tab i shows group i's name. The adapter receives the
        // caller's fragment manager, the product id and the groups. The indicator is bound to the
        // pager only after the adapter is set, and then it selects the first tab.
        if (models.length > 0) {
            String[] titles = new String[models.length];
            for (int i =0; i < models.length; i ++) {
                titles[i] = models[i].getGroupName();
            }
            groupAdapter = new GroupPagerAdapter(getActivity(), titles, models,
                    itemDetail.getProductUuid(), fragmentManagerCompat);
            combinationPager.setAdapter(groupAdapter);
            tabIndicator.setViewPager(combinationPager);
            tabIndicator.setOnTabReselectedListener(new FreeCombinationTabListener(this));
            combinationPager.getCurrentItem();
            combinationPager.setOnClickListener(new TopEmptyClickListener(this));
            iconMineRight.setOnClickListener(new FreeCombinationClickListener(this));
            tabIndicator.setCurrentItem(0);
        }


    }

    /** 隐藏套餐组合 */
    private void hideCombinations() {
        combinationLayout.setVisibility(View.GONE);
        combinationSeparator.setVisibility(View.GONE);
        combinationPager.setVisibility(View.GONE);
    }

    /** 隐藏特惠时段 */
    private void hideSpecialTime() {
        specialTimeGroup.setVisibility(View.GONE);
    }

    /** 秒杀商品*/
    private void startSeckillCountdown () {
        // parseTime converts the model's time strings. The device clock is never consulted, so the
        // whole countdown is measured against the server-supplied current time.
        endTime  = AppInstallChecker.parseTime(itemDetail.getEndTime());
        nowTime  = AppInstallChecker.parseTime(itemDetail.getNowTime());
        startTime  = AppInstallChecker.parseTime(itemDetail.getStartTime());

        // Before the start, the upcoming layout is shown with the raw start-time string. While the
        // sale runs, strictly between start and end, the red seckill bar is shown and ticking
        // begins. When now equals the start, or is at or past the end, neither branch runs and the
        // layouts keep their current visibility.
        if (nowTime < startTime) {
            noSeckillLayout.setVisibility(View.VISIBLE);
            seckillLayout.setVisibility(View.GONE);
            beforeSeckillLayout.setVisibility(View.VISIBLE);
            startTimeText.setText("预计：" + itemDetail.getStartTime() + "开始");
        }
        if (endTime > nowTime && nowTime > startTime) {

            seckillLayout.setVisibility(View.VISIBLE);
            noSeckillLayout.setVisibility(View.GONE);
            beforeSeckillLayout.setVisibility(View.GONE);
            seckillTimeLayout.setBackgroundResource(R.drawable.seckilling_bg);
            seckillLayout.setBackgroundResource(R.color.text_red);
            introduceText.setText("距离结束还剩：");
            startCountdown();
        }
    }

    /**
     * Cancels the current Timer and builds a new one, because a cancelled java.util.Timer rejects
     * further schedule calls. Replacing it also ensures only one task is ticking when this is
     * called again. The first run happens at once and then every 1000 ms.
     */
    public void startCountdown() {
       /* 开启倒计时 */
        countdownTimer.cancel();
        countdownTimer = new Timer();
        RefreshCountdownTask task = new RefreshCountdownTask();
        // 等待0毫秒执行,每隔1000毫秒执行一次
        countdownTimer.schedule(task, 0, 1000);
    }

    /**
     * 计时器任务
     *
     */
    final class RefreshCountdownTask extends TimerTask {
        @Override
        public void run() {
            // Each run first advances the local now by one second. Because the first run has no
            // delay, the first display is already one second ahead of the server time.
            nowTime += 1000;

            long millisLeft = endTime - nowTime;
            Logger.info("message time = " + millisLeft);
            // Splits the remaining time into whole parts. For example, 3,725,000 ms left is 3725
            // s, giving second = 5, minutes = 62 % 60 = 2 and hour = 1. Math.abs turns a negative
            // remainder after the end into positive values, and hours are not wrapped at 24.
            long seconds = millisLeft / 1000;
            //get second 秒
            long second = (long) Math.floor(Math.abs(seconds) % 60);
            //get minuter 分
            long minutes = (long) Math.floor(Math.abs(seconds) / 60 % 60);
            //get hour 小时
            long hour = (long) Math.floor(Math.abs(seconds) / 3600);
            // The timer thread does not touch views. It packs the values into the message data
            // under the keys "hour", "minite" and "second" and sends them to refreshHandler, so
            // the receiving side has to look up exactly these keys.
            Message message = new Message();
            Bundle bundle = message.getData();
            bundle.putLong("hour", hour);
            bundle.putLong("minite", minutes);
            bundle.putLong("second", second );
            refreshHandler.sendMessage(message);
        }
    }
    /** 隐藏评论 */
    private void hideComment () {
        // Hides the rating header, the comment block and the separators around it. showComment
        // makes the same five views visible again.
        getView().findViewById(R.id.relative_rate_total).setVisibility(View.GONE);
        getView().findViewById(R.id.comment_sep_line).setVisibility(View.GONE);
        getView().findViewById(R.id.item_product_comment).setVisibility(View.GONE);
        getView().findViewById(R.id.view_sep_product_commetn).setVisibility(View.GONE);
        getView().findViewById(R.id.sep_commetn).setVisibility(View.GONE);
    }

    /** 显示评论 */
    private void showComment() {
        getView().findViewById(R.id.relative_rate_total).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.comment_sep_line).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.item_product_comment).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.view_sep_product_commetn).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.sep_commetn).setVisibility(View.VISIBLE);
    }

    /** 刷新评论 */
    private void refreshComment() {
        // A comment is shown only when both the appraise info and its inner appraise record exist;
        // otherwise the whole comment area is hidden.
        boolean hasComment = itemDetail.getAppraiseInfo() != null && itemDetail.getAppraiseInfo().getProductAppraise() != null;
        if (hasComment) {
            showComment();
            ProductAppraiseContent appraiseInfo = itemDetail.getAppraiseInfo();
            if (null != appraiseInfo) {
                commentUserName.setText(appraiseInfo.getCustomerName());
                commentDate.setText(appraiseInfo.getProductAppraise().getAppTime());
                commentContent.setText(appraiseInfo.getProductAppraise().getAppContent());
                if (appraiseInfo.getCustomerImage() != null && appraiseInfo.getCustomerImage().length() > 0) {
                    if (appraiseInfo.getCustomerImage().startsWith("http://") || appraiseInfo.getCustomerImage().startsWith("https://")) {
                        ImageLoaderHelper.getInstance().displayRoundedImage(appraiseInfo.getCustomerImage(), commentUserImage, AppInstallChecker.dip2px(40, getActivity()));
                    } else {
                        ImageLoaderHelper.getInstance().displayRoundedImage(com.evredor.sdk.Business.ApiOperations.BASE_URL + appraiseInfo.getCustomerImage(), commentUserImage, AppInstallChecker.dip2px(40, getActivity()));
                    }
                }

                // Always five star views. Stars below the integer score are full. Example: score
                // "4" fills stars 0 to 3, and star 4 gets 40 % 10 = 0, which is below 3, so it is
                // empty.
                rateBrickLayout.removeAllViews();
                for (int i = 0; i < 5; i++ ) {
                    // The score string is parsed again on every pass, and a non-numeric score
                    // throws NumberFormatException. Casting to int drops the fraction, so "4.5"
                    // gives 4.
                    int score = (int) Double.parseDouble(appraiseInfo.getProductAppraise().getAppScore());
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (i < score) {
                        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.comment_rate_selected));
                    } else {
                        // Only the star at the index equal to the whole score can be partial. For
                        // "4.5", star 4 has tmpScore 45 and decimal 5, which lies between 3 and 7,
                        // so it is half. "4.8" gives 8 > 7, a full star, and "4.2" gives 2 < 3, an
                        // empty one.
                        Double tmpScore = (Double.parseDouble(appraiseInfo.getProductAppraise().getAppScore()) * 10);
                        int decimal = tmpScore.intValue() % 10;
                        if (i > score || decimal < 3) {
                            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.comment_rate_unselected));
                        } else if (decimal > 7){
                            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.comment_rate_selected));
                        } else {
                            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.comment_rate_halfelected));
                        }
                    }
                    rateBrickLayout.addView(imageView, i);
                }

                OrderShowPicModel[] models = appraiseInfo.getPicList();

                ImageView[] pictures = {
                        picture1, picture2, picture3,
                        picture4, picture5, picture6,
                        picture7, picture8, picture9
                };
                // Up to nine review photos are shown: 12 photos fill all nine slots, and 4 fill
                // the first four. Slots beyond the count keep their earlier visibility. Each click
                // listener receives the whole array plus its own index.
                if (null != models && models.length > 0) {
                    int count = (models.length <= 9) ? models.length : 9;
                    for (int i = 0; i < count; i++) {
                        pictures[i].setVisibility(View.VISIBLE);
                        OrderShowPicModel model = models[i];
                        ImageLoaderHelper.getInstance().displayImageNoCheck(model.getPicUrl(), pictures[i]);
                        pictures[i].setOnClickListener(new ProductImageClickListener(this, models, i));
                    }
                }
            }
        } else {
            hideComment();
        }

    }

    /**
     * models must be non-null, because its length is read straight away. With no extra images the
     * page indicator is hidden, though a main image still forms a one-page banner.
     */
    private void bindBanner(ProductMainMultiImageModel[] models, String mainImageUrl) {
        if (models.length <= 0) {
            bannerScroller.setVisibility(View.GONE);
        }
        bannerScroller.setMinimumWidth(0);
        bannerView.setOnPageChangeListener(new BannerPageListener(this));

        // A non-empty main image becomes page 1, and the extra images follow in array order. A
        // main image plus three extras gives four pages and the label "1/4". Null URLs from the
        // model are still added and produce placeholder pages.
        ArrayList<String> bannerList = new ArrayList<>();
        if (mainImageUrl != null && mainImageUrl.length() > 0) {
            bannerList.add(mainImageUrl);
        }
        for (int i = 0; i < models.length; i++) {
            String url = models[i].getBigImageUrl();
            bannerList.add(url);
        }

        if (bannerList != null) {
            bannerScroller.setNumPages(bannerList.size());
            pageNum.setText("1/" + bannerList.size());
            // Old pages are removed first, so a rebind replaces the banner instead of appending to
            // it.
            bannerView.removeAllViews();
            for (String url : bannerList) {
                View itemBannerView = createBannerItem(url);
                bannerView.addView(itemBannerView);
            }
        }
    }

    /**
     * A null URL returns the inflated item with no image and no tag. Otherwise the placeholder
     * shows until the loader replaces it, and the URL is stored as the view's tag.
     */
    private View createBannerItem(String url) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_bannercover_item, null);
        if (url != null) {
            ImageView imgView = (ImageView) v.findViewById(R.id.bannercover_item);
            imgView.setImageDrawable(getResources().getDrawable(R.mipmap.pub_big_square_palceholder));
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderHelper.getInstance().displayImageNoCheck(url, imgView);
            v.setTag(url);
        }
        return v;
    }

    /** ********************************************* 事件绑定 Method************************************************* */
    /** 添加至购物车 */
    public void addToCart(String uuid, String criteria, int quatity) {
        // Shows the base fragment's loading state, then sends the SKU as the criteria and the
        // quantity as a string. AddToCartCallback also receives the numeric quantity.
        showLoading(false);
        ProductApi.addToCart(uuid, criteria, null,
                String.valueOf(quatity), new AddToCartCallback(this, quatity));
    }


    /** 购买 */
    public void buyNow(String uuid, String criteria, int quatity) {
        // 跳转到订单页
        Intent entry2order = new Intent(getActivity(), OrderActivity.class);
        // No request is made here. The order screen gets the SKU under "skuNo", the quantity as a
        // string under "buyNumber" and the product id under "item_uid".
        entry2order.putExtra("skuNo", criteria);
        entry2order.putExtra("buyNumber", String.valueOf(quatity));
        entry2order.putExtra("item_uid", uuid);
        startActivity(entry2order);
    }

    /** SKU选材回调 */
    @Override
    public void onSkuSelected(String productSku, String skuDetailDesc, ItemDetailModel item, int quantity, int mode) {
        // The chosen SKU is written into the passed model and the quantity is stored before
        // branching. Mode 0 adds to the cart and mode 1 buys now; each sends a logged-out user to
        // login with a context naming the action. Any other mode, such as 2 from the SKU row, only
        // records the choice.
        item.setSkuNo(productSku);

        this.quantity = quantity;
        switch (mode) {
            case 0:
                if (!UserApi.isLoggedIn()) {  //未登录
                    Intent entryLogin = new Intent(getActivity(), LoginActivity.class);
                    entryLogin.putExtra("loginContext", "detail-addcart");
                    startActivity(entryLogin);
                } else {
                    addToCart(item.getProductUuid(), item.getSkuNo(), this.quantity);
                }
                break;
            case 1:
                if (!UserApi.isLoggedIn()) {  //未登录
                    Intent entryLogin = new Intent(getActivity(), LoginActivity.class);
                    entryLogin.putExtra("loginContext", "detail-buy");
                    startActivity(entryLogin);
                } else {
                    buyNow(item.getProductUuid(), item.getSkuNo(), this.quantity);
                }
        }
    }

    /** 点击监听器 */
    @Override
    public void onClick(View v) {
        // bindListeners registers this listener on the backdrop, and each case acts on the id of
        // the view that was clicked.
        switch (v.getId()) {
            /* 返回主页 */
            case R.id.detail_no_good_back:
                // 获取context并手动关闭
                ((DetailActivity)getActivity()).finish();
                break;
            /* 活动弹窗背景 */
            case R.id.detail_background:
                // Each sheet is hidden only if it exists and is visible, so one backdrop tap
                // closes whichever sheet is open.
                if (skuFragment != null) {
                    if (skuFragment.isVisible()) {
                        hideSkuSheet();
                    }
                }
                if (storePromotionFragment != null) {
                    if (storePromotionFragment.isVisible()) {
                        hideStorePromotionSheet();
                    }
                }
                if (productPromotionFragment != null) {
                    if (productPromotionFragment.isVisible()) {
                        hideProductPromotionSheet();
                    }
                }
                break;
            /*跳转至购物车 */
            case R.id.rl_goto_cart:
                /* 跳转至购物车*/
                if (!UserApi.isLoggedIn()) {  //未登录
                    Intent entryLogin = new Intent(getActivity(), LoginActivity.class);
                    entryLogin.putExtra("loginContext", "shopcart");
                    startActivity(entryLogin);
                } else {

                    // Opens the main screen on the cart tab. FLAG_ACTIVITY_CLEAR_TOP clears any
                    // activities above an existing MainActivity in the task. This detail screen
                    // then finishes, and a KeyValue event carrying the cart tag is posted on the
                    // default EventBus.
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("tag", CartFragment.TAG);
                    //设置下面的FLAG,防止repaet打开
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    ((DetailActivity)getActivity()).finish();
                    EventBus.getDefault().post(new KeyValue(CartFragment.TAG));
                }
                break;
            case R.id.more:
                if(itemDetail!=null){

                }
                break;
            /*  显示Sku选择弹窗*/
            case R.id.sku_attr_layout:
                selectedMode = 2;
                showSkuSheet(selectedMode);
                break;
        }
    }

    /** 显示SKU选择弹窗 */
    public void showSkuSheet(int mode) { // 动画

        AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_form_bottom_in);
        // The backdrop is shown with a fade-in. A new SkuFragment built from the mode, the bound
        // model and the SKU code is then added to the sheet container under the tag "sku", with
        // this fragment as its confirm listener. commitAllowingStateLoss lets the commit proceed
        // even after the activity has saved its state, and in that case the change may be lost on
        // restore.
        Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fast_fade_in);
        ((DetailActivity) getActivity()).findViewById(R.id.detail_background).setVisibility(View.VISIBLE);
        ((DetailActivity) getActivity()).findViewById(R.id.detail_background).setAnimation(fadeIn);
        /* 弹框 */
        FragmentTransaction fragmentTransaction = fragmentManagerCompat.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        skuFragment = SkuFragment.newInstance(mode, itemDetail, productSkuCode);
        skuFragment.setConfirmListener(this);
        fragmentTransaction.add(R.id.detail_sheet_fragment, skuFragment, "sku").commitAllowingStateLoss();
    }

    // 取消
    public void hideSkuSheet() {
        // Does nothing unless the sheet exists and is visible. The backdrop fades out and is
        // hidden before the fragment is removed with the push-out animation.
        if(skuFragment!=null){
            if(skuFragment.isVisible()) {
                Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fast_fade_out);
                ((DetailActivity) getActivity()).findViewById(R.id.detail_background).startAnimation(fadeOut);
                ((DetailActivity) getActivity()).findViewById(R.id.detail_background).setVisibility(View.GONE);
                FragmentTransaction fragmentTransaction = fragmentManagerCompat.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
                fragmentTransaction.remove(skuFragment).commitAllowingStateLoss();
            }
        }
    }

    /** 满减弹框 */
    final void showStorePromotionSheet() { // 动画

        AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_form_bottom_in);
        // Unlike the three inline chips, this sheet receives the full store promotion array.
        Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fast_fade_in);
        ((DetailActivity) getActivity()).findViewById(R.id.detail_background).setVisibility(View.VISIBLE);
        ((DetailActivity) getActivity()).findViewById(R.id.detail_background).setAnimation(fadeIn);
        /* 弹框 */
        FragmentTransaction fragmentTransaction = fragmentManagerCompat.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        storePromotionFragment = new StorePromotionFragment(itemDetail.getStorePromotions());
        fragmentTransaction.add(R.id.detail_sheet_fragment, storePromotionFragment, "store_promotion").commitAllowingStateLoss();
    }

    // 取消
    public void hideStorePromotionSheet() {
        // Same steps as hideSkuSheet, applied to the store promotion sheet.
        if(storePromotionFragment!=null){
            if(storePromotionFragment.isVisible()) {
                Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fast_fade_out);
                ((DetailActivity) getActivity()).findViewById(R.id.detail_background).startAnimation(fadeOut);
                ((DetailActivity) getActivity()).findViewById(R.id.detail_background).setVisibility(View.GONE);
                FragmentTransaction fragmentTransaction = fragmentManagerCompat.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
                fragmentTransaction.remove(storePromotionFragment).commitAllowingStateLoss();
            }
        }
    }

    // 取消
    public void hideProductPromotionSheet() {
        // Same steps as hideSkuSheet, applied to the product promotion sheet.
        if(productPromotionFragment!=null){
            if(productPromotionFragment.isVisible()) {
                Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fast_fade_out);
                ((DetailActivity) getActivity()).findViewById(R.id.detail_background).startAnimation(fadeOut);
                ((DetailActivity) getActivity()).findViewById(R.id.detail_background).setVisibility(View.GONE);
                FragmentTransaction fragmentTransaction = fragmentManagerCompat.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
                fragmentTransaction.remove(productPromotionFragment).commitAllowingStateLoss();
            }
        }
    }

    /** 促销弹框*/
    final void showProductPromotionSheet() { // 动画

        AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_form_bottom_in);
        Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fast_fade_in);
        ((DetailActivity) getActivity()).findViewById(R.id.detail_background).setVisibility(View.VISIBLE);
        ((DetailActivity) getActivity()).findViewById(R.id.detail_background).setAnimation(fadeIn);
        /* 弹框 */
        FragmentTransaction fragmentTransaction = fragmentManagerCompat.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        // The sheet fragment is created and added only when a model is bound.
        if (null != itemDetail ) {
            productPromotionFragment = new ProductPromotionFragemtnt(itemDetail.getProductPromotions());
            fragmentTransaction.add(R.id.detail_sheet_fragment, productPromotionFragment, "product_promotion").commitAllowingStateLoss();
        }
    }


    /** 加载商品详情 */
    final void loadItemDetail() {
        // Only a null id skips the request; an empty id still sends one. The loading state is
        // shown first, and the response goes to ItemDetailCallback.
        if (productUuid != null) {
            showLoading(false);
            SalesApi.fetchProductDetail(productUuid, productSkuCode, new ItemDetailCallback(this));
        }
    }

    /** 收藏商品 */
    public void toggleProductFavorite() {
        // Adds a favorite by the product uuid; ProductCollectCallback handles the response.
        showLoading(false);
        UserApi.addProductFavorite(productUuid, new ProductCollectCallback(this));
    }

    /** 取消收藏商品 */
    public void toggleProductFavoriteApi() {
        // Removal uses the favorite record's own uuid from the model, not the product uuid.
        showLoading(false);
        UserApi.deleteProductFavorite(itemDetail.getProductFavoriteUuid(), new ProductUncollectCallback(this));
    }

    /** 收藏或取消收藏商品 */
    public void collectProduct() {
        // Chooses by the bound flag: "1" removes the favorite, and any other value adds one.
        if (itemDetail.getHasFavorite().equals("1")) {
            toggleProductFavoriteApi();
        } else {
            toggleProductFavorite();
        }
    }

    /** 收藏或取消收藏店铺 */
    public void collectStore() {
        // Same choice for the store: "1" calls toggleStoreFavorite, which deletes the favorite,
        // and any other value calls toggleStoreFavoriteApi, which adds one.
        if (itemDetail.getHasStoreFavorite().equals("1")) {
            toggleStoreFavorite();
        } else {
            toggleStoreFavoriteApi();
        }
    }

    /** 收藏店铺 */
    public void toggleStoreFavoriteApi() {
        // Adds a favorite by the store uuid from the bound model.
        showLoading(false);
        UserApi.addStoreFavorite(itemDetail.getStoreUuid(), new CollectCallback(this));
    }

    /** 取消收藏店铺 */
    final void toggleStoreFavorite() {
        // Deletes the store favorite by its own favorite uuid from the bound model.
        showLoading(false);
        UserApi.deleteStoreFavorite(itemDetail.getStoreFavoriteUuid(), new UncollectCallback(this));
    }
    /**
     * Pager adapter over a fixed list of prebuilt views. Each page's key object is the view
     * itself, which isViewFromObject compares by identity.
     */
    class SkuPagerAdapter extends PagerAdapter {

        private ArrayList<View> views = new ArrayList<View>();

        /**
         * The caller's list is kept as given, not copied, so later changes to it show up after
         * notifyDataSetChanged.
         */
        public SkuPagerAdapter(ArrayList<View> views) {
            this.views = views;
        }

        /** 显示数量 */
        @Override
        public int getCount() {
            return views.size();
        }

        /** 判断显示的是否是同一张图片 */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        /**
         * Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every page
         * instead of keeping the existing ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Removing the view from the container first keeps an attached view from being added
         * twice, which would make addView throw because the view already has a parent.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.removeView(view);
            container.addView(view);
            return view;
        }

        /**
         * Pages are only detached; each view stays in the list so instantiateItem can attach it
         * again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
