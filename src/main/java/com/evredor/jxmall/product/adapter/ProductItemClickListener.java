/*
 * Opens DetailActivity for one product when its grid cell is tapped. The product's uuid goes in
 * the "item_uid" extra, and the activity starts from the adapter's context.
 */
package com.evredor.jxmall.product.adapter;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.sdk.DataCenter.Item.Model.ProductsModel;

class ProductItemClickListener implements View.OnClickListener {
	final ProductGridAdapter owner;
	final ProductsModel product;
	
	ProductItemClickListener(ProductGridAdapter owner, ProductsModel product){
		this.owner = owner;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		// The product was captured when the cell was bound, so the click opens that bind's
		// product.
		String skuId = product.getUuid();
		
		Intent intent = new Intent(owner.context, DetailActivity.class);
		intent.putExtra("item_uid", skuId);
		owner.context.startActivity(intent);
	}

}
