/*
 * Inflates the product detail layout and, once its activity is created, looks up and keeps the
 * layout's TScrollView.
 */
package com.evredor.jxmall.fragment.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.fragment.combination.SkuFragment;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.UIKit.feature.view.TScrollView;

@SuppressLint("ValidFragment")
public class ProductDetailFragment extends BaseFragment {

    private TScrollView scrollView;
    private SkuFragment skuFragment;
    private TextView titleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view lookup waits until here because getView only returns the inflated layout after
        // onCreateView has run.
        initScrollView();
        initPlaceholder();
    }

    private void initPlaceholder(){
    }

    private void initScrollView(){
        scrollView = (TScrollView)getView().findViewById(R.id.scrollview);
    }
}
