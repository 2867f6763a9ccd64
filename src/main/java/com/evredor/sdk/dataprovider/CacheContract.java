/*
 * Names the page-cache table and its columns, and builds that table's content URIs through
 * ContractBase.
 */
package com.evredor.sdk.dataprovider;

import android.net.Uri;

public class CacheContract extends ContractBase {
    public static final String TABLE_NAME = "qw_cache_table";
    public static final String POSITION_KEY = "position_key";
    public static final String JSON_DATA = "json_data";
    public static Uri cacheUri(final boolean notify){
        return buildTableUri(TABLE_NAME,notify);
    }
    public static Uri cacheUriForId(final long id,final boolean notify){
        return buildRowUri(TABLE_NAME,id,notify);
    }
    /**
     * The key becomes a non-numeric path segment, so the provider keeps the caller's selection
     * instead of matching on _id.
     */
    public static Uri cacheUriForKey(final boolean notify,final String keyid){
        return buildUriWithSegment(TABLE_NAME,keyid,notify);
    }
}
