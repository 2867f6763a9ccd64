/*
 * Models the parsed getTMProduct reply that TmProductCallback builds: MKBaseResponse's return code
 * plus an array of SalesProductModel entries.
 */
package com.evredor.sdk.DataCenter.Sales.Model;

import com.evredor.sdk.Business.MKBaseResponse;

public class SpecialTMProductResponse extends MKBaseResponse {
    private SalesProductModel [] products;

    public SalesProductModel[] getProducts() {
        return products;
    }

    public void setProducts(SalesProductModel[] products) {
        this.products = products;
    }
}
