/*
 * Presents a list of promotions in a sheet hosted by OrderActivity so the user can pick one. The
 * constructor receives the candidates and the current choice, marks the matching entry selected,
 * and keeps promotionType, section and position, the same arguments
 * OnPromotionSelectedListener.onPromotionSelected takes. Once the activity exists, initViews
 * builds the list from those same model objects and bindListeners wires the list and the two
 * buttons to listener classes in this package; finishSelection asks the activity to hide the
 * sheet.
 */
package com.evredor.jxmall.fragment.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter2.PromotionAdapter;
import com.evredor.jxmall.activity.order.OrderActivity;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Item.Model.PromotionModel;
import com.evredor.sdk.View.TitleBar;

import java.util.List;

@SuppressLint("ValidFragment")
public class OrderPromotionFragment extends BaseFragment {
    /**
     * Distinct values for the promotionType argument.
     */
    public static final int PROMOTION_TYPE_PRODUCT = 222;
    public static final int PROMOTION_TYPE_STORE = 333;
    public static final int PROMOTION_TYPE_COUPON = 444;
    private RecyclerView promotionList;
    private LinearLayoutManager layoutManager;
    private PromotionAdapter adapter;
    private TextView cancelButton;
    private TextView okButton;

    private TitleBar titleBar;

    private String title;
    int promotionType, section, position;
    PromotionModel selectedPromotion;
    List<PromotionModel> promotions;
    OnPromotionSelectedListener listener;

    public OrderPromotionFragment(String title, List<PromotionModel> promo,
                                  PromotionModel selectedModel, int promotionType, int section, int position) {
        // With a selected id, every entry's flag is set to whether its id equals it, e.g. ids A,
        // B, C with B selected give false, true, false; promo and each entry's id must then be
        // non-null.
        if (selectedModel != null && selectedModel.getPromotionId() != null) {
            selectedPromotion = selectedModel;
            for (PromotionModel p : promo) {
                if (p.getPromotionId().equals(selectedModel.getPromotionId())) {
                    p.setIsSelected(true);
                } else {
                    p.setIsSelected(false);
                }
            }
        } else if (promo != null && promo.size() > 0) {
            selectedPromotion = promo.get(0);
        }
        this.title = title;
        this.promotions = promo;
        this.promotionType = promotionType;
        this.section = section;
        this.position = position;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_promotion_list, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // bindListeners relies on the adapter and buttons that initViews creates.
        bindListeners();
    }

    private void initViews() {
        cancelButton = (TextView) getView().findViewById(R.id.cacel);
        okButton = (TextView) getView().findViewById(R.id.ok);
        titleBar = (TitleBar) getView().findViewById(R.id.promotion_title_bar);
        titleBar.setTitle(title);
        promotionList = (RecyclerView) getView().findViewById(R.id.promotion_recycler_view);
        layoutManager = new LinearLayoutManager(getActivity());
        // The adapter gets the same list whose flags the constructor set.
        adapter = new PromotionAdapter(getActivity(), promotions);
        promotionList.setLayoutManager(layoutManager);
        promotionList.setAdapter(adapter);
        promotionList.setHasFixedSize(true);
    }


    private void bindListeners() {
        adapter.setListener(new PromotionSelectListener(this));
        cancelButton.setOnClickListener(new PromotionCloseListener(this));
        okButton.setOnClickListener(new PromotionConfirmListener(this));
    }

    /**
     * Casts the host, so this fragment only works inside OrderActivity.
     */
    final void finishSelection() {
        ((OrderActivity) getActivity()).hidePromotionSheet();
    }

    public OnPromotionSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnPromotionSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPromotionSelectedListener {
        void onPromotionSelected(int promotionType, PromotionModel promotion, int section, int position);
    }
}
