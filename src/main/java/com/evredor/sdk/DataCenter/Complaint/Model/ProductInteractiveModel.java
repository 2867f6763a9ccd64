/*
 * Serializable holder that pairs a product's main record with its multi-image record, so the two
 * travel together as one object.
 */
package com.evredor.sdk.DataCenter.Complaint.Model;

import com.evredor.sdk.DataCenter.Item.Model.ProductMainMultiImageModel;
import com.evredor.sdk.DataCenter.Order.Model.ProductMainModel;

import java.io.Serializable;

/**
 * Because it implements Serializable, Java serialization of an instance succeeds only if each
 * non-null field value is itself serializable.
 */
public class ProductInteractiveModel implements Serializable {

    private ProductMainModel productMain;
    private ProductMainMultiImageModel productImage;

    public ProductMainModel getProductMain() {
        return productMain;
    }

    public void setProductMain(ProductMainModel productMain) {
        this.productMain = productMain;
    }

    public ProductMainMultiImageModel getProductImage() {
        return productImage;
    }

    public void setProductImage(ProductMainMultiImageModel productImage) {
        this.productImage = productImage;
    }

}
