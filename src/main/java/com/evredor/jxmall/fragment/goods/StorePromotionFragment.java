/*
 * A sheet listing store promotions in a RecyclerView over the detail screen. The constructor's
 * array goes to StorePromotionAdapter. The close text and the title bar's right button both reach
 * closePromotion through listener classes. That method hides the top detail fragment's background
 * and removes this fragment by the tag "store_promotion".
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
import com.evredor.jxmall.product.adapter.StorePromotionAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Item.Model.PromotionModel;
import com.evredor.sdk.View.TitleBar;

@SuppressLint("ValidFragment")
public class StorePromotionFragment extends BaseFragment {

    private TitleBar titleBar;
    private TextView closeButton;
    private StorePromotionAdapter promotionAdapter;
    private RecyclerView recyclerView;
    private PromotionModel[] promotions;

    public StorePromotionFragment() {
        // Delegating with an empty array means the no-argument path hands the adapter zero
        // promotions rather than null.
        this(new PromotionModel[0]);
    }

    /**
     * Instantiates a new Promotion fragment.
     *
     * @param promotions the promotions
     */
    public StorePromotionFragment(PromotionModel[] promotions) {
        this.promotions = promotions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promotion_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new StoreCloseListener(this));
        titleBar.setOnRightClickListener(new StoreTitleBarListener(this));
    }

    private void initViews() {
        closeButton = (TextView) getView().findViewById(R.id.close);
        titleBar = (TitleBar) getView().findViewById(R.id.store_promotion_title_bar);
        recyclerView = (RecyclerView) getView().findViewById(R.id.promotion_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        promotionAdapter = new StorePromotionAdapter(getActivity(), promotions);
        recyclerView.setAdapter(promotionAdapter);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * The host must be a DetailActivity and the fragment must still be attached; the cast and the
     * getActivity calls fail otherwise.
     */
    final void closePromotion() {
        ((DetailActivity)getActivity()).topFragment.detailBackground.setVisibility(View.GONE);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // This call is set before remove because custom animations apply only to operations added
        // after them.
        ft.setCustomAnimations(R.anim.push_bottom_in,R.anim.push_bottom_out);
        // The tag must match the one used when this sheet was added. commitAllowingStateLoss still
        // removes the sheet after the activity has saved state, though the removal may be lost on
        // restore.
        ft.setTransition(8194).remove(getActivity().getSupportFragmentManager().findFragmentByTag("store_promotion")).commitAllowingStateLoss();
    }
}
