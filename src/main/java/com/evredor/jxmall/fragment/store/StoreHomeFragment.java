/*
 * Shows a store's home tab: an ad image from the first banner, a product grid and a hot-product
 * grid inside a ScrollView. Data can arrive through the three setters before or after the views
 * exist. Each setter stores its array and touches views only once they are bound. bindViews
 * replays all three, so the last arrays given are shown whichever order happens.
 */
package com.evredor.jxmall.fragment.store;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.a.adapters.StoreProductAdapter;
import com.evredor.jxmall.view.AutoMeasureGridView;
import com.evredor.sdk.DataCenter.Store.Model.StoreBannerModel;
import com.evredor.sdk.DataCenter.Store.Model.StoreProductModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.Logger;

public class StoreHomeFragment extends HeaderViewPagerFragment {

    Context context;
    private String storeUuid;

    private ScrollView scrollView;
    private ImageView adImage;
    private AutoMeasureGridView productGrid, hotProductGrid;
    private LinearLayout normalLabel, hotLabel;
    private View headerView; //获取焦点

    private StoreBannerModel[] banners;
    private StoreProductModel[] products, hotProducts;

    public static StoreHomeFragment newInstance() {
        StoreHomeFragment fragment = new StoreHomeFragment();
        return fragment;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    /**
     * Touches views once onCreateView has bound them; called earlier, it only keeps the banners,
     * which bindViews then shows.
     */
    public void setBanners(StoreBannerModel[] banners) {
        this.banners = banners;
        // Only a non-empty array changes the view; a null or empty one leaves any ad image shown
        // earlier in place. Only banners[0] is displayed, but the click listener gets the whole
        // array.
        if (adImage != null && banners != null && banners.length > 0) {
            adImage.setVisibility(View.VISIBLE);
            adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderHelper.getInstance().displayImageNoCheck(banners[0].getImageUrl(), adImage);
            adImage.setOnClickListener(new StoreBannerClickListener(this, banners));
        }
    }

    public void setProducts(StoreProductModel[] products) {
        this.products = products;
        if (normalLabel == null) return; // kept for bindViews when the store arrives first
        // A non-empty array gets a fresh adapter and click listener on each call; a null or empty
        // one hides the label.
        if (products != null && products.length > 0) {
            normalLabel.setVisibility(View.VISIBLE);
            // context is set in bindViews along with normalLabel, so the check above also makes it
            // non-null here.
            StoreProductAdapter productAdapter = new StoreProductAdapter(context);
            productAdapter.setProducts(products);
            productGrid.setAdapter(productAdapter);
            productGrid.setOnItemClickListener(new StoreHomeProductClickListener(this, products));
        } else {
            normalLabel.setVisibility(View.GONE);
        }
    }

    public void setHotProducts(StoreProductModel[] hotProducts) {
        this.hotProducts = hotProducts;
        // Same early return as setProducts: the array is kept until bindViews replays it.
        if (hotLabel == null) return;
        if (hotProducts != null && hotProducts.length > 0) {
            hotLabel.setVisibility(View.VISIBLE);
            StoreProductAdapter hotProductAdapter = new StoreProductAdapter(context);
            hotProductAdapter.setProducts(hotProducts);
            hotProductGrid.setAdapter(hotProductAdapter);
            // Hot products use StoreHomeProductGridClickListener, while the normal grid uses
            // StoreHomeProductClickListener.
            hotProductGrid.setOnItemClickListener(new StoreHomeProductGridClickListener(this, hotProducts));
        } else {
            hotLabel.setVisibility(View.GONE);
        }
    }

    public StoreHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.info("StoreHomeFragment");

        View view = inflater.inflate(R.layout.fragment_store_home, container, false);
        // bindViews runs on every onCreateView, so a recreated view gets the stored arrays again.
        bindViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void bindViews(View view) {
        context = getActivity();

        scrollView = (ScrollView)view.findViewById(R.id.scrollView_store_home);
        adImage = (ImageView)view.findViewById(R.id.img_store_home_ad);
        headerView = (View)view.findViewById(R.id.header_view);
        headerView.setFocusable(true);
        headerView.setFocusableInTouchMode(true);
        headerView.requestFocus();
        productGrid = (AutoMeasureGridView)view.findViewById(R.id.gv_store_home_product);
        hotProductGrid = (AutoMeasureGridView)view.findViewById(R.id.gv_store_hot_product);

        normalLabel = (LinearLayout)view.findViewById(R.id.label_nomal_product);
        hotLabel = (LinearLayout)view.findViewById(R.id.label_hot_product);
        // Replays data that arrived before the views existed. With nothing stored, setBanners
        // changes nothing and the two product setters hide their labels.
        setBanners(banners);
        setProducts(products);
        setHotProducts(hotProducts);
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }
}
