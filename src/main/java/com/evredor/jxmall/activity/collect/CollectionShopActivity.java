/*
 * Hosts two favorites lists, products and shops, as fragments in one container. It switches
 * between them by hiding both and then adding or showing the chosen one. The starting tab comes
 * from the checkIndex intent extra. The active tab is recorded only in the tab text color and
 * underline drawable, and refreshFragmentEdit reads that color to decide which fragment gets edit
 * mode. The back and edit listeners are separate classes that use package-visible fields such as
 * context, editing and the title views, and add or delete events from an EventBus subscriber
 * reload the affected list.
 */
package com.evredor.jxmall.activity.collect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.jxmall.fragment.collention.CollectionProductFragment;
import com.evredor.jxmall.fragment.collention.CollectionShopFragment;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.UserApi;

import org.greenrobot.eventbus.Subscribe;

public class CollectionShopActivity extends BaseFragmentActivity implements View.OnClickListener {

    private RelativeLayout backLayout;
    private TextView productTab, shopTab;
    /**
     * Set in initViews before the first onClick call, which begins every tab transaction from it.
     */
    private FragmentManager fragmentManager;
    /**
     * Stays null until its tab is first opened or a fragment with its tag is found; hideFragments
     * and onEvent skip null fragments.
     */
    private CollectionShopFragment shopFragment;

    private CollectionProductFragment productFragment;
    private RelativeLayout editLayout;
    Context context;
    /**
     * A value of 0 selects the product tab at start; any other value selects the shop tab.
     */
    private int checkIndex = 0;
    TextView editToggleText;
    TextView editTitleText;
    /**
     * True means the next edit click turns edit mode on; EditToggleListener flips it after each
     * click.
     */
    boolean editing = true;
    LinearLayout titleLayout;

    /**
     * These field initializers run before onCreate; the listeners only store the activity, and the
     * views they use exist once initViews has run.
     */
    private View.OnClickListener backListener = new BackToMainListener(this);
    private View.OnClickListener editListener = new EditToggleListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_shop);
        // A missing extra defaults to 0, the product tab.
        int checkIndex = getIntent().getIntExtra("checkIndex", 0);
        this.checkIndex = checkIndex;
        initViews();
    }


    private void initViews() {
        // BackToMainListener reads context to build its Intent.
        this.context = this;
        initEventBus(this);
        fragmentManager = getSupportFragmentManager();

        backLayout = (RelativeLayout) findViewById(R.id.csp_iv_back);
        backLayout.setOnClickListener(backListener);

        editLayout = (RelativeLayout) findViewById(R.id.csp_rl_edit);
        editLayout.setOnClickListener(editListener);

        editToggleText = (TextView) findViewById(R.id.csp_tv_right_edit);
        editTitleText = (TextView) findViewById(R.id.csp_tv_gone_edit);
        titleLayout = (LinearLayout) findViewById(R.id.csp_ll_title);

        productTab = (TextView) findViewById(R.id.csp_tv_product);
        shopTab = (TextView) findViewById(R.id.csp_tv_shop);

        // After a configuration change the fragment manager may already hold fragments added under
        // these tags; looking them up keeps onClick from adding a second copy.
        productFragment = (CollectionProductFragment) fragmentManager.findFragmentByTag("product");
        shopFragment = (CollectionShopFragment) fragmentManager.findFragmentByTag("shop");

        // Calling onClick directly reuses the tab-switch transaction for the initial tab; for
        // example checkIndex 1 adds the shop fragment and highlights shopTab.
        if(checkIndex == 0){
            onClick(productTab);
            highlightTab(productTab);
        }else{
            onClick(shopTab);
            highlightTab(shopTab);
        }

        titleLayout.setOnClickListener(this);
        productTab.setOnClickListener(this);
        shopTab.setOnClickListener(this);
    }

    // The product tab shows the unselected color when the shop tab is active
    final void refreshFragmentEdit(boolean shopEdit){
        // Color is the only record of the active tab, so resetTabs and highlightTab must keep
        // using these two colors; the active tab's fragment was created by onClick before its tab
        // could show as selected.
        if(productTab.getCurrentTextColor() == getResources().getColor(R.color.pub_item_sub_title_color)){
            shopFragment.setEditMode(shopEdit);
        }else{
            productFragment.setEditMode(shopEdit);
        }
    }

    @Override
    public void onClick(View v) {
        // Each click first hides every existing fragment, so after the commit at most the chosen
        // one is visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

        switch (v.getId()){
            case R.id.csp_tv_product:
                resetTabs();
                highlightTab(productTab);

                // The first visit adds the fragment under the tag that initViews looks up; later
                // visits only show it, which keeps its state.
                if(productFragment == null){
                    productFragment = new CollectionProductFragment();
                    transaction.add(R.id.csp_fl_content, productFragment, "product");
                }else{
                    transaction.show(productFragment);
                }
                break;
            case R.id.csp_tv_shop:
                resetTabs();
                highlightTab(shopTab);

                if(shopFragment == null){
                    shopFragment = new CollectionShopFragment();
                    transaction.add(R.id.csp_fl_content, shopFragment, "shop");
                }else{
                    transaction.show(shopFragment);
                }
                break;
        }

        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if(productFragment != null){
            transaction.hide(productFragment);
        }

        if(shopFragment != null){
            transaction.hide(shopFragment);
        }
    }

    private void highlightTab(TextView textView){
        Drawable style = getResources().getDrawable(R.mipmap.tab_line_selected);
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its minimum size here or the underline would not appear.
        style.setBounds(0, 0, style.getMinimumWidth(), style.getMinimumHeight());
        textView.setCompoundDrawables(null, null, null, style);
        textView.setTextColor(getResources().getColor(R.color.navigation_tab_select_color));
    }

    /**
     * Clears both tabs to the unselected look before highlightTab marks one; refreshFragmentEdit
     * relies on this unselected color.
     */
    private void resetTabs(){
        productTab.setCompoundDrawables(null, null, null, null);
        productTab.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        shopTab.setCompoundDrawables(null, null, null, null);
        shopTab.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
    }

    /**
     * Receives KeyValue events through EventBus; a store add or delete reloads the shop list and a
     * product add or delete reloads the product list, each only if that fragment exists.
     */
    @Subscribe
    public void onEvent(KeyValue keyValue) {
        if (shopFragment != null && UserApi.STORE_ADD_ACTION.equals(keyValue.key)) {
            shopFragment.loadStores(true);
        }

        if(shopFragment != null && UserApi.STORE_DELETE_ACTION.equals(keyValue.key)) {
            shopFragment.loadStores(true);
        }

        if(productFragment != null && UserApi.PRODUCT_ADD_ACTION.equals(keyValue.key)) {
            productFragment.loadItems(true);
        }

        if(productFragment != null && UserApi.PRODUCT_DELETE_ACTION.equals(keyValue.key)) {
            productFragment.loadItems(true);
        }

    }
}
