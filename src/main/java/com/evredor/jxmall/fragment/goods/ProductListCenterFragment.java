/*
 * Inflates the center product-list layout. After activity creation it calls bindCenter then
 * setupCenter, both with empty bodies, so the screen shows only the inflated layout.
 */
package com.evredor.jxmall.fragment.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragment;

@SuppressLint("ValidFragment")
public class ProductListCenterFragment extends BaseFragment {
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_list_center, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindCenter();
        setupCenter();
    }

    private void setupCenter(){

    }

    private void bindCenter(){
    }
}
