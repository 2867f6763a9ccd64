/*
 * Hosts a product detail page. It reads the item uid from the launching intent, puts a top and a
 * bottom fragment into the two halves of a VerticalSlide, and keeps the bottom bar, cart badge and
 * comment panel in step with them. Actions arrive two ways: as clicks through onClick and the
 * listeners, and as KeyValue events through EventBus in onEvent. onEvent runs cart, buy,
 * favourite, share and service actions through topFragment and updates the favourite counters kept
 * on item. A logged-out user is sent to login with a context key that a matching event later acts
 * on.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.common.AirLineActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.fragment.goods.DetailBottomFragment;
import com.evredor.jxmall.fragment.goods.DetailTopFragment;
import com.evredor.jxmall.fragment.goods.ProductCommentFragment;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Item.Model.ItemDetailModel;
import com.evredor.sdk.DataCenter.Store.Model.AirLinesModel;
import com.evredor.sdk.DataCenter.User.Model.UserModel;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.util.BadgeUtils;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.PreferenceUtil;
import com.evredor.sdk.util.ToastUtils;
import com.lzy.widget.VerticalSlide;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the click listener for the back, cart, buy, service and empty-page buttons; the
 * favourite and store buttons get their own listeners.
 */
public class DetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    public static final int CODE_30 = 30;
    public static final int CODE_20 = 20;
    public static final int CODE_100 = 100;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_200 = 200;
    /**
     * Values for pendingAction, passed to topFragment.showSkuSheet to tell the two bottom buttons
     * apart.
     */
    public static final int ACTION_ADD_CART = 0;
    public static final int ACTION_BUY = 1;

    /**
     * The addcart and buy clicks do nothing while this is null, but onEvent, showComments and
     * openOnlineService read it without a check.
     */
    public ItemDetailModel item;

    // item uid
    private String itemUid = "";
    /**
     * Both uids are replaced in readIntent by the intent extras, which are null when an extra is
     * absent.
     */
    private String promotionItemUid = "";
    public String detailFrom = "0"; // 来自哪里

    private Context context;

    // 首部与底部的碎片
    public DetailTopFragment topFragment;
    public DetailBottomFragment bottomFragment;
    private ProductCommentFragment commentFragment;// 评论
    public TextView allRate;
    public FrameLayout allRateBackground;
    public RelativeLayout titlebar;

    private VerticalSlide verticalSlide;
    private TextView goToStore;
    public TextView collectProduct;
    private RelativeLayout bottomLayout;
    private RelativeLayout noGoodLayout;
    private TextView noGoodText;
    private FragmentManager fragmentManager;
    public TextView cartNum;

    // pending action
    private int pendingAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_drag);
        // bindViews must come first: bindClickListeners attaches listeners to cartNum, goToStore
        // and collectProduct, which stay null until bindViews assigns them.
        bindViews();
        readIntent();
        bindClickListeners();
        // Paired with destroyEventBus in onDestroy.
        initEventBus(this);
    }

    private void bindClickListeners() {
        // Kept for the anonymous favourite listener, where this refers to the listener rather than
        // the activity.
        context = this;
        cartNum.setOnClickListener(this);
        this.findViewById(R.id.back).setOnClickListener(this);
        this.findViewById(R.id.addcart).setOnClickListener(this);
        this.findViewById(R.id.buy).setOnClickListener(this);
        this.findViewById(R.id.rl_goto_cart).setOnClickListener(this);
        this.findViewById(R.id.store_service).setOnClickListener(this);
        this.findViewById(R.id.detail_no_good_back).setOnClickListener(this);

        // The store button is handled by a DetailStoreClickListener holding this activity, not by
        // onClick.
        goToStore.setOnClickListener(new DetailStoreClickListener(this));
        collectProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favouriting needs a login. A logged-out user is sent to LoginActivity with
                // loginContext "detail-collect_product"; onEvent resumes the favourite after login.
                if (!UserApi.isLoggedIn()) {
                    Intent intent = new Intent(context,
                            LoginActivity.class);
                    intent.putExtra("loginContext", "detail-collect_product");
                    startActivity(intent);
                    return;
                }
                topFragment.collectProduct();

            }
        });
    }

    private void bindViews() {
        allRate = (TextView) findViewById(R.id.all_rate);
        titlebar = (RelativeLayout) findViewById(R.id.titlebar);
        titlebar.setOnClickListener(this);
        allRateBackground = (FrameLayout) findViewById(R.id.all_rate_background);
        verticalSlide = (VerticalSlide) findViewById(R.id.verticalSlide);
        collectProduct = (TextView) findViewById(R.id.collect_product);
        goToStore = (TextView) findViewById(R.id.go_to_store);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        noGoodLayout = (RelativeLayout) findViewById(R.id.detail_no_good);
        noGoodText = (TextView) findViewById(R.id.detail_no_good_text);
        cartNum = (TextView) findViewById(R.id.cart_num);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume, so a count that changed while this page was in the background
        // shows on return.
        refreshCartBadge();
    }

    private void refreshCartBadge() {
        int order_num = BadgeUtils.getCartCount(this);
        // A count of 0 or less hides the badge; above 99 it reads 99+ (150 shows 99+); otherwise
        // it shows the number itself, so 42 shows 42.
        if (order_num <= 0) {
            cartNum.setVisibility(View.GONE);
        } else if (order_num > 99) {
            cartNum.setVisibility(View.VISIBLE);
            cartNum.setText(99 + "+");
        } else {
            cartNum.setVisibility(View.VISIBLE);
            cartNum.setText(String.valueOf(order_num));
        }
    }


    @Override
    protected void onDestroy() {
        // The subscription is removed before super.onDestroy, and the share SDK instance for this
        // activity is then released.
        destroyEventBus(this);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    private void readIntent() {
        if (getIntent() != null) {
            itemUid = getIntent().getStringExtra("item_uid");
            promotionItemUid = getIntent().getStringExtra("promotion_item_uid");
            detailFrom = getIntent().getStringExtra("intent_detail_from");
            // Fragments are created only for a non-empty item_uid; otherwise topFragment stays
            // null and a back key press just finishes the activity.
            if (itemUid != null && itemUid.length() > 0) {
                showItemFragments();
            }

        }
    }


    private void showItemFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the two containers. The bottom fragment gets
        // item's description when item is set and an empty string otherwise.
        topFragment = new DetailTopFragment(itemUid, promotionItemUid, getSupportFragmentManager());
        bottomFragment = new DetailBottomFragment(getSupportFragmentManager(), itemUid, item == null ? "" : item.getDesc());

        transaction.replace(R.id.detail_first, topFragment);
        transaction.replace(R.id.detail_second, bottomFragment);
        transaction.commit();
    }


    /**
     * 商品已经删除
     */
    public void showRemoved() {
        // Hides the bottom bar and title bar and shows the no-goods panel with a deleted-item
        // text; showOffShelf does the same with an off-shelf text.
        bottomLayout.setVisibility(View.GONE);
        noGoodLayout.setVisibility(View.VISIBLE);
        titlebar.setVisibility(View.GONE);

        noGoodText.setText("商品已删除");

    }

    /**
     * 商品已下架
     */
    public void showOffShelf() {
        bottomLayout.setVisibility(View.GONE);
        noGoodLayout.setVisibility(View.VISIBLE);
        titlebar.setVisibility(View.GONE);
        noGoodText.setText("商品已下架");
    }

    /**
     * 不可购买
     */
    public void showNoBuy() {
        // addcart becomes INVISIBLE, keeping its layout space, while buy is removed; nobuy is
        // shown but disabled, so it only displays.
        this.findViewById(R.id.buy).setVisibility(View.GONE);
        this.findViewById(R.id.addcart).setVisibility(View.INVISIBLE);
        this.findViewById(R.id.nobuy).setVisibility(View.VISIBLE);
        this.findViewById(R.id.nobuy).setClickable(false);
        this.findViewById(R.id.nobuy).setEnabled(false);
        this.findViewById(R.id.addcart).setClickable(false);
        this.findViewById(R.id.addcart).setEnabled(false);
    }

    /**
     * 商品已经抢光
     */
    public void showSellOut() {
        // Greys out and disables both buttons and shows the sellout marker; enableBuyButtons
        // reverses each of these changes.
        this.findViewById(R.id.addcart).setBackgroundResource(R.drawable.shape_full_gray);
        this.findViewById(R.id.addcart).setClickable(false);
        this.findViewById(R.id.addcart).setEnabled(false);
        ((TextView) this.findViewById(R.id.addcart)).setTextColor(Color.WHITE);

        this.findViewById(R.id.buy).setBackgroundResource(R.drawable.shape_full_gray);
        this.findViewById(R.id.buy).setClickable(false);
        this.findViewById(R.id.buy).setEnabled(false);
        titlebar.setVisibility(View.VISIBLE);
        this.findViewById(R.id.sellout).setVisibility(View.VISIBLE);
    }

    private void enableBuyButtons() {
        this.findViewById(R.id.addcart).setBackgroundResource(R.drawable.shape_border_red);

        this.findViewById(R.id.addcart).setClickable(true);
        this.findViewById(R.id.addcart).setEnabled(true);
        ((TextView) this.findViewById(R.id.addcart)).setTextColor(getResources().getColor(R.color.pub_color));

        this.findViewById(R.id.buy).setBackgroundResource(R.drawable.shape_ring_full_red);

        this.findViewById(R.id.buy).setClickable(true);
        this.findViewById(R.id.buy).setEnabled(true);

        titlebar.setVisibility(View.VISIBLE);
        ((TextView) this.findViewById(R.id.buy)).setTextColor(getResources().getColor(R.color.white));
        this.findViewById(R.id.sellout).setVisibility(View.GONE);
    }

    @Subscribe
    public void onEvent(KeyValue event) {
        // Add-to-cart and buy set pendingAction first, then act on item's product and SKU with the
        // quantity held by topFragment.
        if ("detail-addcart".equals(event.key)) {
            pendingAction = ACTION_ADD_CART;
            topFragment.addToCart(item.getProductUuid(), item.getSkuNo(), topFragment.quantity);
        } else if ("detail-buy".equals(event.key)) {
            pendingAction = ACTION_BUY;
            topFragment.buyNow(item.getProductUuid(), item.getSkuNo(), topFragment.quantity);
        } else if (TextUtils.equals("detail-collect_product", event.key)) {
            // 收藏商品
            topFragment.collectProduct();
        } else if (TextUtils.equals("shopcart", event.key)) {
            // Same steps as the rl_goto_cart click: MainActivity comes up with the cart tag and
            // CLEAR_TOP, this page finishes, and the cart tag is then posted.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tag", CartFragment.TAG);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            EventBus.getDefault().post(new KeyValue(CartFragment.TAG));
        } else if (TextUtils.equals("detail-collect_store", event.key)) {
            // 收藏店铺
            topFragment.collectStore();
        } else if (TextUtils.equals("online_service", event.key)) {
            // 客服中心
            openOnlineService();
        } else if (TextUtils.equals("share", event.key)) {
            // 分享商品
            topFragment.shareProduct();
        }

        // These checks are separate ifs outside the chain above, so they run for every event.
        // Adding a product favourite stores event.value as the favourite uuid and raises the count
        // only when event.extra is "1", so "5" becomes "6"; with any other extra it stays "5".
        if (UserApi.PRODUCT_ADD_ACTION.equals(event.key)) {
            item.setHasFavorite("1");
            collectProduct.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_favorite_selected);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectProduct.setCompoundDrawables(null, drawable, null, null);
            item.setProductFavoriteUuid(event.value);
            // The count must be an integer string; otherwise Integer.parseInt throws
            // NumberFormatException and the count shown is not updated.
            int productCount = Integer.parseInt(item.getFavoriteCount());
            if (event.extra != null && event.extra.equals("1")) {
                item.setFavoriteCount(String.valueOf(++productCount));
            }
            topFragment.favoriteCountText.setText(item.getFavoriteCount());
        }
        // Removing a favourite always lowers the count by one with no extra check, so "6" becomes
        // "5", and resets the icon and label.
        if (UserApi.PRODUCT_DELETE_ACTION.equals(event.key)) {
            item.setHasFavorite("0");
            collectProduct.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_favorite);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectProduct.setCompoundDrawables(null, drawable, null, null);
            int productCount = Integer.parseInt(item.getFavoriteCount());
            item.setFavoriteCount(String.valueOf(--productCount));
            topFragment.favoriteCountText.setText(item.getFavoriteCount());

        }
        // Store favourites update topFragment's label and its counter text, which has a "收藏:"
        // prefix; add and delete each change the count by exactly one, so 12 becomes 13 or 11.
        if (UserApi.STORE_ADD_ACTION.equals(event.key)) {
            item.setHasStoreFavorite("1");
            topFragment.collectStoreText.setText("已收藏");
            item.setStoreFavoriteUuid(event.value);
            int storeCount = Integer.parseInt(item.getStoreFavoriteCount());
            item.setStoreFavoriteCount(String.valueOf(++storeCount));
            topFragment.storeCollectCount.setText("收藏:" + item.getStoreFavoriteCount());
        }
        if (UserApi.STORE_DELETE_ACTION.equals(event.key)) {
            item.setHasStoreFavorite("0");
            topFragment.collectStoreText.setText("收藏");
            int storeCount = Integer.parseInt(item.getStoreFavoriteCount());
            item.setStoreFavoriteCount(String.valueOf(--storeCount));
            topFragment.storeCollectCount.setText("收藏:" + item.getStoreFavoriteCount());
        }
    }


    public void showComments() {
        allRate.setVisibility(View.VISIBLE);
        // With 8 comments the label reads 评价(8).
        allRate.setText("评价(" + item.getAppCount() + ")");
        allRateBackground.setVisibility(View.VISIBLE);
        // fragmentManager is assigned only here, so hideComments depends on showComments having
        // run first.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        commentFragment = new ProductCommentFragment(
                item.getProductUuid());
        // add rather than replace, so any existing child of all_rate_background stays;
        // commentFragment refers to the one added here.
        transaction.add(R.id.all_rate_background, commentFragment);
        transaction.commit();
    }

    private void hideComments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        // commitAllowingStateLoss lets the removal go through after the activity's state is saved,
        // where a plain commit throws IllegalStateException.
        transaction.remove(commentFragment).commitAllowingStateLoss();
        allRate.setVisibility(View.GONE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the topmost overlay first, in order: comments, SKU sheet, product
        // promotion, store promotion; each returns true to consume the key. With no overlay, or
        // with no topFragment, finish() is called and the key still goes to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (commentFragment != null && commentFragment.isVisible()) {
                hideComments();
                return true;
            } else if (topFragment == null) {
                finish();
            } else if (topFragment.skuFragment != null && topFragment.skuFragment.isVisible()) {
                topFragment.hideSkuSheet();
                return true;
            } else if (topFragment.productPromotionFragment != null && topFragment.productPromotionFragment.isVisible()) {
                topFragment.hideProductPromotionSheet();
                return true;
            } else if (topFragment.storePromotionFragment != null && topFragment.storePromotionFragment.isVisible()) {
                topFragment.hideStorePromotionSheet();
                return true;
            } else if (commentFragment != null && commentFragment.isVisible()) {
                hideComments();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI for its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Unlike the back key, this button leaves the SKU and promotion sheets open and
                // finishes the page.
                if (commentFragment != null && commentFragment.isVisible()) {
                    hideComments();
                } else {
                    finish();
                }
                break;
            case R.id.store_service:
                // 客户服务
                if (UserApi.isLoggedIn()) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq_customer_service + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    Intent loginIntent = new Intent(
                            DetailActivity.this,
                            LoginActivity.class);
                    loginIntent.putExtra("loginContext", "online_service");
                    startActivity(loginIntent);
                }
                break;
            case R.id.addcart:
                if (item != null) {
                    // stock is parsed from item's string and only a positive value opens the SKU
                    // sheet, so "0" or "-1" shows the out-of-stock toast; the buy case differs
                    // only in pendingAction.
                    int stock = Integer.parseInt(item.getStock());
                    if (stock > 0) {
                        pendingAction = ACTION_ADD_CART;
                        topFragment.showSkuSheet(pendingAction);
                    } else {
                        ToastUtils.show(DetailActivity.this, "库存不足");
                    }
                }
                break;
            case R.id.buy:
                if (item != null) {
                    int stock = Integer.parseInt(item.getStock());
                    if (stock > 0) {
                        pendingAction = ACTION_BUY;
                        topFragment.showSkuSheet(pendingAction);
                    } else {
                        ToastUtils.show(DetailActivity.this, "库存不足");
                    }
                }
                break;
            case R.id.detail_no_good_back:
                finish();
                break;
            case R.id.rl_goto_cart:
            case R.id.cart_num:
                // CLEAR_TOP reuses a MainActivity already below this page and clears the
                // activities above it; the cart tag travels both as the extra and as a posted
                // KeyValue.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("tag", CartFragment.TAG);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                EventBus.getDefault().post(new KeyValue(CartFragment.TAG));
                break;
        }
    }

    /**
     * 打开客服中心
     */
    final void openOnlineService() {
        // The page opens only when a non-empty wap_url is stored; otherwise getWapSiteUrl is
        // called with a DetailCallback on this activity and nothing opens here.
        String url = PreferenceUtil.getString("wap_url", "");
        if (url != null && url.length() > 0) {
            Intent intent = new Intent(this, AirLineActivity.class);
            Map<String, Object> params = new HashMap<>();
            UserModel model = UserApi.getUserModel();
            //在线客服
            AirLinesModel linesModel = new AirLinesModel();
            // Carries the user's mobile and uuid plus item's store and product uuids, with the
            // three URL fields left empty; getUserModel and item must both be non-null here.
            linesModel.setMobile(model.getMobile());
            linesModel.setCustId(model.getUuid());
            linesModel.setShopId(item.getStoreUuid());
            linesModel.setShopUrl("");
            linesModel.setLoginUrl("");
            linesModel.setProdId(item.getProductUuid());
            linesModel.setProdDetailUrl("");
            // sessionId and token are read as String. A stored value of another type throws
            // ClassCastException.
            linesModel.setSessionId(CommonParams.getParams().get("sessionId"));
            linesModel.setToken(CommonParams.getParams().get("token"));
            intent.putExtra("webTitle", item.getStoreName());
            // No separator is added, so the stored wap_url needs its own trailing slash: base B
            // and product P give Bfront/product/toProduct/P.
            intent.putExtra("webActionUrl", url + "front/product/toProduct/" + item.getProductUuid());
            intent.putExtra("webParam", linesModel);
            startActivity(intent);
        } else {
            UserApi.getWapSiteUrl(new DetailCallback(this));
        }
    }


}
