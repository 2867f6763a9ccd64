/*
 * Inflates the right product-list layout. After activity creation it calls bindRight then
 * setupRight, both with empty bodies, so the screen shows only that layout.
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
public class ProductListRightFragment extends BaseFragment {

    /**
     * A public no-argument constructor is what the framework calls when it recreates the fragment
     * from saved state.
     */
    public ProductListRightFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_list_right, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindRight();
        setupRight();
    }

    private void setupRight(){
        
    }

    private void bindRight(){
    }
}
