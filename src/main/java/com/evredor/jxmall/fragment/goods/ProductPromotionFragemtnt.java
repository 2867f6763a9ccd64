/*
 * A sheet listing a product's promotions in a RecyclerView over the detail screen. The array given
 * to the constructor goes straight to ProductPromotionAdapter. Both the title bar's right button
 * and the close text call closePromotion through small listener classes. Closing hides the top
 * detail fragment's background and removes this fragment, which must have been added under the tag
 * "product_promotion".
 */
package com.evredor.jxmall.fragment.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.product.adapter.ProductPromotionAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Item.Model.PromotionModel;
import com.evredor.sdk.View.TitleBar;

@SuppressLint("ValidFragment")
public class ProductPromotionFragemtnt extends BaseFragment {

    private TitleBar titleBar;
    private TextView closeButton;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProductPromotionAdapter promotionAdapter;
    private PromotionModel[] promotions;

    /**
     * This constructor leaves promotions null, and that null is what initViews passes to the
     * adapter.
     */
    public ProductPromotionFragemtnt() {
    }

    /**
     * Instantiates a new Product promotion fragemtnt.
     *
     * @param promotions the promotions
     */
    public ProductPromotionFragemtnt(PromotionModel[] promotions) {
        this.promotions = promotions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_promition_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        titleBar.setOnRightClickListener(new PromotionTitleBarListener(this));
        closeButton.setOnClickListener(new PromotionCloseListener(this));
    }

    private void initViews() {
        closeButton = (TextView) getView().findViewById(R.id.close);
        titleBar = (TitleBar) getView().findViewById(R.id.product_promotion_title_bar);
        recyclerView = (RecyclerView) getView().findViewById(R.id.promotion_recyclerview);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        promotionAdapter = new ProductPromotionAdapter(getActivity(), promotions);
        recyclerView.setAdapter(promotionAdapter);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * The host must be a DetailActivity and the fragment must still be attached, since the method
     * casts getActivity and reaches through it to the top fragment and the fragment manager.
     */
    final void closePromotion() {
        ((DetailActivity)getActivity()).topFragment.detailBackground.setVisibility(View.GONE);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Custom animations apply only to operations added after them, so this call has to come
        // before remove.
        ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, at the cost that the removal may be missing when that state is restored.
        ft.setTransition(8194).remove(getActivity().getSupportFragmentManager().findFragmentByTag("product_promotion")).commitAllowingStateLoss();
    }
}
