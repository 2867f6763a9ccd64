/*
 * Names the product browsing-history table and its columns, and builds table and row URIs through
 * ContractBase.
 */
package com.evredor.sdk.dataprovider;

import android.net.Uri;

public class ProductHistoryContract extends ContractBase {
    public static final String TABLE_NAME = "qw_product_history";
    public static final String SALENUM = "salenum";
    public static final String IMAGE = "image";
    public static final String NAME = "name";
    public static final String PRICE ="price";
    /**
     * Holds the privilege type array as one comma-joined string, which DataAccessor writes and
     * splits.
     */
    public static final String PRIVILEGE_TYPES="privilegeTypes";

    public static Uri productUri(final boolean notify){
        return buildTableUri(TABLE_NAME,notify);
    }

    public static Uri productUriForId(final long id,final boolean notify){
        return buildRowUri(TABLE_NAME,id,notify);
    }
}
