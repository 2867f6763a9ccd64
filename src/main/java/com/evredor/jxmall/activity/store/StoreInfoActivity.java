/*
 * Shows a store's profile screen and lets the user favorite or unfavorite the store. onCreate
 * binds views and listeners, then fetches the store info when a store_id extra is present;
 * StoreInfoCallback receives that result. Favorite toggling goes through EventBus. An event keyed
 * storeInfoHandleKey picks add or remove from storeInfo's favorite state, and the add or delete
 * action events then update storeInfo, the button label and the counts.
 */
package com.evredor.jxmall.activity.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Store.Model.StoreInfoModel;
import com.evredor.sdk.DataCenter.Store.StoreRequests;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.View.TitleBar;

import java.text.NumberFormat;

import org.greenrobot.eventbus.Subscribe;

/**
 * 店铺简介
 */
public class StoreInfoActivity extends BaseFragmentActivity {

    //收藏操作事件key
    public static String storeInfoHandleKey = "store_info_handle";

    public static int defaultStoreModel = 1;

    //顶部标题栏
    private TitleBar titleBar;

    //右侧容器
    private RelativeLayout titleBarRight;

    //进入店铺
    private LinearLayout goHomeLayout;

    //全部商品模块
    private LinearLayout allLayout;

    //新品模块
    private LinearLayout newLayout;

    //优惠券模块
    private LinearLayout couponLayout;

    //店铺图标
    ImageView storeIcon;

    //店铺名称
    TextView storeName;

    //收藏按钮
    TextView favoriteButton;

    //店铺收藏数
    TextView favoriteCount;

    //店铺评分
    TextView scoreView;

    //全部商品数量
    TextView allValue;

    //新品数量
    TextView newValue;

    //优惠券数量
    TextView couponValue;

    //联系电话
    TextView phoneValue;

    //店铺简介
    TextView synopsisValue;

    //营业时间
    TextView shopTime;

    //店铺信息对象
    StoreInfoModel storeInfo;

    //上下文对象
    Context context;

    //弹出菜单
    private PopupWindow popupWindow;

    NumberFormat percentFormat = NumberFormat.getPercentInstance();

    //店铺id
    String storeId = "";

    //收藏记录uuid
    private String favoriteUuid = "";

    //店铺模式
    int storeModel = 0;

    private boolean busy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        initViews();
        bindListeners();

        Intent intent = getIntent();
        storeId = intent.getStringExtra("store_id");
        storeModel = intent.getIntExtra("store_model", 0);
        // A null or empty store id skips the request, leaving the views as laid out and storeInfo
        // null.
        if(null != storeId && storeId.length() > 0){
            loadStoreInfo();
        }
    }

    private void bindListeners() {
        titleBar.setOnRightClickListener(new StoreInfoBackListener(this));
        goHomeLayout.setOnClickListener(new StoreInfoNextClickListener(this));
        allLayout.setOnClickListener(new EmptyClickListener(this));
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
    }

    /**
     * 监听收藏事件
     */
    @Subscribe
    public void onEvent(KeyValue event){
        // Reads storeInfo, so this event must arrive only after storeInfo has been set, or the
        // call throws a NullPointerException. State "0" adds the favorite. State "1" removes it
        // only when a favorite uuid is known. Any other state does nothing.
        if(storeInfoHandleKey.equals(event.key)){
            if(storeInfo.getFavoriteState().equals("0")){
                addFavorite();
            }
            else if(null != storeInfo.getStoreFavoriteUuid() && storeInfo.getFavoriteState().equals("1")){
                removeFavorite(storeInfo.getStoreFavoriteUuid());
            }
        }
        // The three key checks are independent ifs, not else-ifs. The add action carries the new
        // favorite record's uuid in event.value, which is kept so a later removal can pass it to
        // removeFavorite.
        if(UserApi.STORE_ADD_ACTION.equals(event.key)){
            favoriteUuid = event.value;
            storeInfo.setStoreFavoriteUuid(favoriteUuid);
            storeInfo.setFavoriteState("1");
            favoriteButton.setText("已收藏");
            updateFavoriteCount(1);
        }
        if(UserApi.STORE_DELETE_ACTION.equals(event.key)){
            storeInfo.setFavoriteState("0");
            favoriteButton.setText("收藏");
            updateFavoriteCount(0);
        }
    }

    private void initViews() {
        context = this;
        // This registration is what lets onEvent receive the keyed favorite events.
        initEventBus(this);
        titleBar = (TitleBar) findViewById(R.id.titlebar_store_ifo);
        titleBarRight = (RelativeLayout) findViewById(R.id.title_bar_right);
        goHomeLayout = (LinearLayout) findViewById(R.id.linear_info_go_home);
        allLayout = (LinearLayout) findViewById(R.id.linear_info_all);
        newLayout = (LinearLayout) findViewById(R.id.linear_info_new);
        couponLayout = (LinearLayout) findViewById(R.id.linear_info_coupon);
        storeIcon = (ImageView) findViewById(R.id.img_store_icon);
        storeName = (TextView) findViewById(R.id.tv_store_name);
        favoriteButton = (TextView) findViewById(R.id.tv_store_favorite);
        favoriteCount = (TextView) findViewById(R.id.tv_store_favorite_count);
        scoreView = (TextView) findViewById(R.id.tv_store_score);
        allValue = (TextView) findViewById(R.id.tv_info_all_value);
        newValue = (TextView) findViewById(R.id.tv_info_new_value);
        couponValue = (TextView) findViewById(R.id.tv_info_coupon_value);
        phoneValue = (TextView) findViewById(R.id.tv_phone_value);
        synopsisValue = (TextView) findViewById(R.id.tv_store_synopsis_value);
        shopTime = (TextView) findViewById(R.id.tv_shop_time);
    }

    /**
     * 获取店铺简介信息
     */
    private void loadStoreInfo() {
        // The request is asynchronous; StoreInfoCallback receives the result along with a
        // reference to this activity.
        showLoading(false);
        StoreRequests.fetchStoreInfo(this.storeId, new StoreInfoCallback(this));
    }

    /**
     * 添加店铺到收藏夹
     */
    final void addFavorite() {
        showLoading(false);
        // This method changes no state itself; storeInfo and the button are updated in onEvent
        // when a STORE_ADD_ACTION event arrives.
        UserApi.addStoreFavorite(storeId, new StoreCollectCallback(this));
    }

    /**
     * 取消店铺收藏
     */
    void removeFavorite(String uuid) {
        showLoading(false);
        // uuid is the favorite record id, not the store id.
        UserApi.deleteStoreFavorite(uuid, new StoreCancelCollectCallback(this));
    }

    /**
     * 更新收藏数: 0 减一, 1 加一
     */
    private void updateFavoriteCount(int type) {
        // The current number is parsed from couponValue's text, so that text must be a plain
        // integer or parseInt throws NumberFormatException. For example, "12" with type 1 becomes
        // 13, which is written back to couponValue and shown as "13人已收藏" in favoriteCount. A type
        // other than 0 or 1 rewrites the same number.
        int count = Integer.parseInt(couponValue.getText().toString().trim());
        switch (type) {
            case 0:
                count--;
                break;
            case 1:
                count++;
                break;
        }
        couponValue.setText(String.valueOf(count));
        favoriteCount.setText(String.valueOf(count) + "人已收藏");
    }

    /**
     * 显示弹出菜单
     */
    final void showPopupMenu() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_store_ifo, null);
        // A new focusable window is built on each call and held in popupWindow.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout homeItem = (LinearLayout) contentView.findViewById(R.id.pop_store_ifo_home);
        LinearLayout marketItem = (LinearLayout) contentView.findViewById(R.id.pop_store_ifo_market);

        homeItem.setOnClickListener(new StoreInfoHomeClickListener(this));
        marketItem.setOnClickListener(new StoreInfoCartClickListener(this));

        // On older Android versions, a PopupWindow without a background drawable does not dismiss
        // on an outside touch or back press.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below the title bar's right container.
        popupWindow.showAsDropDown(titleBarRight);
    }
}
