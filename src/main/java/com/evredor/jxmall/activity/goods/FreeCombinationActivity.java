/*
 * Shows a product bundle whose first item is the main product and whose other items are optional
 * add-ons. The user can switch bundle groups through a radio group, toggle add-ons, pick SKUs in a
 * bottom sheet, and send the chosen set to the cart through ProductApi.addGroupToCart. Group data
 * is requested from ProductApi.getProductGroup with a ProductGroupCallback, and user actions reach
 * the activity through small listener classes built with a reference to it. The price, saved
 * amount and buy count are not kept in fields: they live as text in their TextViews, and each
 * update parses that text back, so a reset must run before the incremental adds. Index 0 of
 * selectedItems is treated as always bought, which is why most loops start at 1.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.adapter.detail.FreeCombinationAdapter;
import com.evredor.jxmall.fragment.combination.FreeSKUFragment;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;
import com.evredor.jxmall.model.MKItemSkuProperty;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Item.ProductApi;
import com.evredor.sdk.DataCenter.Item.Model.CombinationItemModel;
import com.evredor.sdk.DataCenter.Item.Model.ProductGroupApiModel;
import com.evredor.sdk.util.BadgeUtils;
import com.evredor.sdk.util.Logger;
import com.evredor.sdk.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FreeCombinationActivity extends BaseFragmentActivity implements
        FreeSKUFragment.OnFreeSkuConfirmListener {

    private RecyclerView recyclerView;
    private TextView goToPayText;
    private TextView savePriceText;
    private ImageView backButton;
    private FrameLayout gotoCartLayout;
    private HorizontalScrollView hScrollView;

    Context context;

    FreeCombinationAdapter adapter;
    CheckBox allCheckBox;
    TextView cartNumText;
    TextView totalPriceText;
    FreeSKUFragment skuFragment;
    public FrameLayout skuBackground;
    RadioGroup radioGroup;

    private ArrayList<MKItemSkuProperty> skuProperties = new ArrayList<>();

    /**
     * Index into selectedItems that onSkuSelected overwrites with the chosen SKU. It starts at 0,
     * the main item.
     */
    int currentIndex = 0;
    int selectedPosition;
    ProductGroupApiModel[] productGroupArray;
    CombinationItemModel[] subProducts;
    List<CombinationItemModel> selectedItems = new ArrayList<>();

    /**
     * Two decimals with at least one integer digit, so 5 becomes "5.00" and 1234.5 becomes
     * "1234.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    /**
     * Modes for updateBuyCount and updateSavePrice. MODE_NONE matches no case in either switch, so
     * the parsed value is written back unchanged.
     */
    public static final int MODE_RESET = 0;
    public static final int MODE_ADD = 1;
    public static final int MODE_SUBTRACT = 2;
    public static final int MODE_NONE = 3;

    /**
     * Group index read from the "checkId" intent extra, default 0. goto_pay uses it to pick the
     * group from productGroups.
     */
    int checkId = 0;
    ProductGroupApiModel[] productGroups;
    private View.OnClickListener checkAllClickListener = new SelectAllClickListener(
            this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_combination);

        Intent intent = getIntent();

        checkId = intent.getIntExtra("checkId", 0);

        loadItem(intent.getStringExtra("item_uid"));

        initViews();
        initListeners();
        // Registers for bus events so onEvent receives KeyValue posts. The matching unregister is
        // in onDestroy.
        initEventBus(this);
    }

    @Override
    protected void onDestroy() {
        destroyEventBus(this);
        super.onDestroy();
    }

    private void initViews() {
        context = this;

        skuBackground = (FrameLayout) findViewById(R.id.free_sku_background);

        recyclerView = (RecyclerView) findViewById(R.id.fcb_rv);

        allCheckBox = (CheckBox) findViewById(R.id.fcb_all_chekbox);

        allCheckBox.setOnClickListener(checkAllClickListener);

        goToPayText = (TextView) findViewById(R.id.fcb_tv_go_to_pay);
        totalPriceText = (TextView) findViewById(R.id.fcb_tv_total_price);
        savePriceText = (TextView) findViewById(R.id.fcb_tv_save_price);

        gotoCartLayout = (FrameLayout) findViewById(R.id.fcb_goto_cart);
        cartNumText = (TextView) findViewById(R.id.fcb_cart_num);
        backButton = (ImageView) findViewById(R.id.fcb_back);

        // The badge is hidden at zero or below, shows the number up to 99, and shows "99+" above
        // that.
        int cartNum = BadgeUtils.getCartCount(context);

        if (cartNum > 0) {
            cartNumText.setVisibility(View.VISIBLE);
            if (cartNum > 99) {
                cartNumText.setText("99+");
            } else {
                cartNumText.setText(String.valueOf(cartNum));
            }
        } else {
            cartNumText.setVisibility(View.GONE);
        }


        hScrollView = (HorizontalScrollView) findViewById(R.id.fcb_hsv);
        radioGroup = (RadioGroup) findViewById(R.id.fcb_rg);

        // A grid with a span count of 1 lays the items out as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

        adapter = new FreeCombinationAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }

    private void initListeners() {
        radioGroup.setOnCheckedChangeListener(new CombinationRadioListener(this));

        adapter.setMainListener(new CombinationSelectListener(this));
        adapter.setActionListener(new CombinationItemActionListener(this));
        goToPayText.setOnClickListener(new PayClickListener(this));
        backButton.setOnClickListener(new FinishClickListener(this));
        gotoCartLayout.setOnClickListener(new CartClickListener(this));
        skuBackground.setOnClickListener(new VisibleFragmentClickListener(this));
    }
    /**
     * Checks the radio button at position and replaces selectedItems with that group's
     * subProducts. It then rebuilds the totals: reset to the main item, then add each selected
     * add-on. Example: main shop price 100, add-on A at 30 selected, add-on B at 20 not selected.
     * The total becomes "¥130.00" and the buy count becomes "购买(2)".
     */
    void selectGroup(int position) {
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
        radioButton.setChecked(true);

        // Starts at 1 because index 0 is the main product, which is always part of the bundle.
        for (int i = 1; i < selectedItems.size(); i++){
            if (selectedItems.get(i).getIsSelected()) addToTotalPrice(Double.valueOf(-Double.valueOf(selectedItems.get(i).getShopPrice())));
        }

        selectedItems.clear();
        subProducts = productGroups[position].getSubProducts();
        for (int i = 0; i < subProducts.length; i++){
            // selectedItems holds the same model objects as subProducts, so isSelected flags set
            // on the list are visible through the group array too.
            selectedItems.add(subProducts[i]);
        }

        adapter.setItems(selectedItems);
        adapter.notifyDataSetChanged();

        updateSavePrice(MODE_RESET, "", "");
        updateBuyCount(MODE_RESET);
        totalPriceText.setText("\uffe5" + selectedItems.get(0).getShopPrice());

        for (int i = 1; i < selectedItems.size(); i++){
            if (selectedItems.get(i).getIsSelected()){
                addToTotalPrice(Double.valueOf(selectedItems.get(i).getShopPrice()));
                updateSavePrice(MODE_ADD, selectedItems.get(i).getShopPrice(), selectedItems.get(i).getMarketPrice());
                updateBuyCount(MODE_ADD);
            }
        }
        updateCheckAllState();
    }

    /**
     * Checks the select-all box only when every add-on from index 1 on is selected, and unchecks
     * it at the first unselected one. With fewer than two items the loop body never runs, so the
     * box keeps its state.
     */
    final void updateCheckAllState() {
        for (int i = 1; i < adapter.getItems().size(); i++) {
            if (!adapter.getItems().get(i).getIsSelected()){
                allCheckBox.setChecked(false);
                break;
            }else if (i == adapter.getItems().size()-1) {
                allCheckBox.setChecked(true);
            }
        }
    }

    private void loadItem(String itemUid) {
        showLoading(false);
        ProductApi.getProductGroup(itemUid, new ProductGroupCallback(this));
    }

    /**
     * The count is stored only in the button text "购买(n)". It is parsed from between the first "("
     * and the first ")", so the text must already hold that form with an integer, or substring or
     * parseInt throws. Example: "购买(2)" with MODE_ADD becomes "购买(3)". MODE_RESET gives 1, which
     * is the main item alone.
     */
    final void updateBuyCount(int act) {
        int count;
        String goScount = goToPayText.getText().toString();
        String sub = goScount.substring(goScount.indexOf("(") + 1, goScount.indexOf(")"));
        count = Integer.parseInt(sub);

        switch (act) {
            case MODE_RESET:
                count = 1;
                break;

            case MODE_ADD:
                count++;
                break;

            case MODE_SUBTRACT:
                count--;
                break;
        }

        goToPayText.setText("购买(" + count + ")");
    }

    /**
     * The total text is expected to start with exactly one currency character. That character is
     * dropped, the rest is parsed, price is added and the result is reformatted. A negative price
     * subtracts: "¥130" plus -30.0 gives "¥100.00".
     */
    void addToTotalPrice(Double price) {
        String priceStr = totalPriceText.getText().toString();
        Double d_price = Double.valueOf(priceStr.substring(1, priceStr.length()));
        d_price = d_price + price;
        totalPriceText.setText("\uffe5" + priceFormat.format(d_price));
    }

    /**
     * An item's saving is marketPrice minus shopPrice. A null or empty price or marketPrice makes
     * that delta 0. The current text must parse as a plain double. Example: main item market 120,
     * shop 100; after MODE_RESET the text is "20.00". An add-on with market 50 and shop 30 under
     * MODE_ADD gives "40.00".
     */
    final void updateSavePrice(int act, String price, String marketPrice) {
        String savePrice = savePriceText.getText().toString();
        double d_save_price = Double.parseDouble(savePrice);

        double d_save_price_tmp = 0.0;

        if (price != null && price.length() > 0 && marketPrice != null && marketPrice.length() > 0) {
            d_save_price_tmp = Double.parseDouble(marketPrice) - Double.parseDouble(price);
        }

        switch (act) {
            case MODE_RESET:
                d_save_price = Double.parseDouble(selectedItems.get(0).getMarketPrice()) - Double.parseDouble(selectedItems.get(0).getShopPrice());
                break;

            case MODE_ADD:
                d_save_price = d_save_price + d_save_price_tmp;
                break;

            case MODE_SUBTRACT:
                d_save_price = d_save_price - d_save_price_tmp;
                break;
        }
        savePriceText.setText(priceFormat.format(d_save_price) + "");
    }

    void submitOrder(String mainUid, int num) {
        showLoading(false);
        // num is the number of products in mainUid and is handed to the callback alongside the
        // request.
        ProductApi.addGroupToCart(mainUid, new AddToCartCallback(this, num));
    }

    @Subscribe
    public void onEvent(KeyValue event) {
        if ("goto_cart".equals(event.key)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tag", CartFragment.TAG);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and drops the
            // activities above it, including this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        // Builds "uuid-sku" for the main item, then appends "|uuid-sku" for each selected add-on.
        // Example: main A-1, B-2 selected, C-3 not selected gives "A-1|B-2" with a count of 2. A
        // count of 1 means no add-on was chosen, so the toast asks the user to select combination
        // items instead of submitting.
        if ("goto_pay".equals(event.key)) {
            {
                subProducts = productGroups[checkId].getSubProducts();
                int count = 1;
                StringBuffer str = new StringBuffer();
                str.append(subProducts[0].getProductUuid()
                        + "-" + subProducts[0].getSkuNo());

                for (int i = 1; i < subProducts.length; i++) {
                    if (subProducts[i].getIsSelected()){
                        str.append("|" + subProducts[i].getProductUuid()
                                + "-" + subProducts[i].getSkuNo());
                        count ++;
                    }
                }
                if (count == 1) {
                    ToastUtils.show(context, "请选择组合商品");
                } else {
                    submitOrder(str.toString(), count);
                }
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open SKU sheet and consumes the key. Otherwise the activity
        // finishes and the event still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (skuFragment != null && skuFragment.isVisible()) {
                hideSkuFragment();
                return true;
            }

            FreeCombinationActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows the dim background and adds a new FreeSKUFragment for the item at position, with this
     * activity as its confirm listener. Each call adds a fresh instance under the tag "sku".
     * commitAllowingStateLoss keeps the commit from throwing if the state has already been saved.
     */
    void showSkuFragment(int checkId, int position) {
        skuBackground.setVisibility(View.VISIBLE);

        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();

        fm.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        skuFragment = FreeSKUFragment.newInstance(checkId, selectedItems.get(position), "");
        skuFragment.setConfirmListener(this);
        fm.add(R.id.free_sku_fragment, skuFragment, "sku").commitAllowingStateLoss();
    }

    /**
     * Acts only when the sheet is visible, so repeated calls are harmless. The fragment is removed
     * rather than hidden.
     */
    final void hideSkuFragment() {
        if (skuFragment != null && skuFragment.isVisible()) {
            skuBackground.setVisibility(View.GONE);

            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            fm.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
            fm.remove(skuFragment).commitAllowingStateLoss();
        }
    }

    private void clearSkuProperties() {
        new StringBuffer();
        skuProperties.clear();
    }

    @Override
    public void onSkuSelected(String skuNo, String propertyAlias, CombinationItemModel item, int checkId, int position) {

        Logger.info("skuNofREE88888888888" + " = " + skuNo + "   selectedContent = " + propertyAlias + "  num = " + checkId);

        selectedItems.get(currentIndex).setTypeContent(propertyAlias);
        selectedItems.get(currentIndex).setShopPrice(item.getShopPrice());
        selectedItems.get(currentIndex).setSkuNo(skuNo);
        adapter.setItems(selectedItems);
        adapter.notifyDataSetChanged();

        totalPriceText.setText("\uffe5" + selectedItems.get(0).getShopPrice());

        updateSavePrice(MODE_RESET, "", "");
        updateBuyCount(MODE_RESET);

        for (int i = 0; i < selectedItems.size(); i++){
            if (selectedItems.get(i).getIsSelected()){
                addToTotalPrice(Double.valueOf(selectedItems.get(i).getShopPrice()));
                updateSavePrice(MODE_ADD, selectedItems.get(i).getShopPrice(), selectedItems.get(i).getMarketPrice());
                updateBuyCount(MODE_ADD);
            }
        }

        updateCheckAllState();
    }
}
