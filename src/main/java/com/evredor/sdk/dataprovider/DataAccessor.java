/*
 * Reads and writes the page cache and the product browsing history through the content resolver,
 * using contract URIs so each call reaches QWDataProvider. Both save methods perform an upsert:
 * they query for an existing row by key, then insert on the table URI or update on a row URI,
 * depending on whether an _id was found. Writes use notify=true URIs so observers hear about them,
 * while reads and the history clear use notify=false.
 */
package com.evredor.sdk.dataprovider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.evredor.sdk.dataprovider.model.CacheEntry;
import com.evredor.sdk.dataprovider.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public class DataAccessor {

    /***
     * 保存页面缓存
     * @param context
     * @param cacheEntry
     */
    public static final void saveCache(Context context,CacheEntry cacheEntry){
        // The lookup is by POSITION_KEY; the notify flag has no effect on a query, only on the
        // later write.
        Cursor c = context.getContentResolver().query(CacheContract.cacheUri(true),new String[]{CacheContract._ID,CacheContract.KEYID,CacheContract.POSITION_KEY},
                CacheContract.POSITION_KEY+"=?",new String[]{cacheEntry.getPositionKey()},null);
            int idx_id = c.getColumnIndexOrThrow( CacheContract._ID);
            // -1 marks "no existing row"; when several rows share the key, the loop leaves the _id
            // of the last one, so only that row is updated.
            int id = -1;
            try {
                if (c.moveToFirst()) {
                    do {
                        id = c.getInt(idx_id);
                    } while (c.moveToNext());
                }

            } finally {
                c.close();
            }

            final ContentValues valuest = new ContentValues();
            // KEYID is filled with the position key as well, so both columns hold the same value.
            valuest.put(CacheContract.KEYID,cacheEntry.getPositionKey());
            valuest.put(CacheContract.POSITION_KEY, cacheEntry.getPositionKey());
            valuest.put(CacheContract.JSON_DATA,cacheEntry.getJsonData());
            if(id == -1){
                context.getContentResolver().insert(CacheContract.cacheUri(true), valuest);
            } else {
                // The row URI carries the numeric _id, which the provider turns into the selection
                // "_id=<id>", so passing a null selection here still updates exactly that row.
                context.getContentResolver().update(CacheContract.cacheUriForId(id,true), valuest,null,null);
            }
    }

    public static final CacheEntry loadCache(Context context,String positionKey){
        CacheEntry cacheEntry = null;
        final String[] projection = new String[]{CacheContract._ID,CacheContract.KEYID,CacheContract.POSITION_KEY,CacheContract.JSON_DATA};
        // Only the first matching row is read. No match returns null, and an exception while
        // reading columns is printed and also yields null if it occurs before the entry is built.
        Cursor c = context.getContentResolver().query(CacheContract.cacheUri(false), projection,
                CacheContract.POSITION_KEY + "=?",new String[]{positionKey},null);
        if(c.moveToFirst()){
            try{
                int idx_id = c.getColumnIndexOrThrow(CacheContract._ID);
                int id_keyid = c.getColumnIndexOrThrow(CacheContract.KEYID);
                int id_position_key = c.getColumnIndexOrThrow(CacheContract.POSITION_KEY);
                int id_json_data = c.getColumnIndexOrThrow(CacheContract.JSON_DATA);
                cacheEntry = new CacheEntry();
                cacheEntry.setJsonData(c.getString(id_json_data));
                cacheEntry.setPositionKey(c.getString(id_position_key));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        c.close();
        return cacheEntry;
    }

    /***
     * 保存产品信息
     * @param context
     * @param productInfo
     */
    public static final void saveProduct(Context context,ProductInfo productInfo){
        // Products are matched by KEYID alone, so saving the same product again refreshes its row
        // rather than adding a new one.
        Cursor c = context.getContentResolver().query(ProductHistoryContract.productUri(true),new String[]{ProductHistoryContract._ID, ProductHistoryContract.KEYID},
                ProductHistoryContract.KEYID+"=?",new String[]{productInfo.getKeyId()},null);
        int idx_id = c.getColumnIndexOrThrow( ProductHistoryContract._ID);
        int id = -1;
        try {
            if (c.moveToFirst()) {
                do {
                    id = c.getInt(idx_id);
                } while (c.moveToNext());
            }

        } finally {
            c.close();
        }

        final ContentValues values = new ContentValues();
        values.put(ProductHistoryContract.KEYID,productInfo.getKeyId());
        values.put(ProductHistoryContract.PRICE, productInfo.getPrice());
        values.put(ProductHistoryContract.SALENUM,productInfo.getSaleNum());
        values.put(ProductHistoryContract.NAME,productInfo.getName());
        values.put(ProductHistoryContract.IMAGE,productInfo.getImage());
        String[]privilegeTypes = productInfo.getPrivilegeTypes();
        // For {"a", "b", "c"} the stored string is "a,b,c"; a null or empty array leaves the
        // column unchanged.
        if(privilegeTypes != null && privilegeTypes.length>0){
            String privilegeTypesString= "";
            for(int i = 0;i<privilegeTypes.length;i++){
                if(i == privilegeTypes.length -1){
                    privilegeTypesString+=privilegeTypes[i];
                } else {
                    privilegeTypesString+=privilegeTypes[i]+",";
                }
            }
            values.put(ProductHistoryContract.PRIVILEGE_TYPES,privilegeTypesString);
        }
        if(id == -1){
            context.getContentResolver().insert(ProductHistoryContract.productUri(true),values);
        } else {
            // An update leaves UPDATE_TIME as it was, because only an insert applies its
            // CURRENT_TIMESTAMP default.
            context.getContentResolver().update(ProductHistoryContract.productUriForId(id,true), values,null,null);
        }
    }

    /**
     * 获取curr商品历史
     * @param context
     */
    public static final List<ProductInfo> listProducts(final Context context){
        final String[] projection = new String[]{ProductHistoryContract._ID, ProductHistoryContract.KEYID,ProductHistoryContract.PRICE,ProductHistoryContract.NAME,
                ProductHistoryContract.PRIVILEGE_TYPES,ProductHistoryContract.SALENUM,ProductHistoryContract.IMAGE};
        // SQLiteQueryBuilder wraps the selection in parentheses, so this string becomes WHERE
        // (0=0) group by (keyid) and returns one row per keyid; SQLite chooses which duplicate
        // supplies the other columns.
        final String selection = "0=0"+ ") group by (keyid";
        // No sort order is given, so the list order is whatever SQLite returns.
        Cursor c = context.getContentResolver().query(ProductHistoryContract.productUri(false), projection,
                selection,null,null);
        List<ProductInfo> productInfos = new ArrayList<>();
        if(c.moveToFirst()){
            try{
            int idx_id = c.getColumnIndexOrThrow(ProductHistoryContract._ID);
            int idx_keyid = c.getColumnIndexOrThrow(ProductHistoryContract.KEYID);
            int idx_price = c.getColumnIndexOrThrow(ProductHistoryContract.PRICE);
            int idx_name = c.getColumnIndexOrThrow(ProductHistoryContract.NAME);
            int idx_salenum = c.getColumnIndexOrThrow(ProductHistoryContract.SALENUM);
            int idx_image = c.getColumnIndexOrThrow(ProductHistoryContract.IMAGE);
            int idx_privilegeTypes = c.getColumnIndexOrThrow(ProductHistoryContract.PRIVILEGE_TYPES);
            do {
                ProductInfo productInfo = new ProductInfo();
                productInfo.setKeyId(c.getString(idx_keyid));
                productInfo.setName(c.getString(idx_name));
                productInfo.setPrice(c.getString(idx_price));
                productInfo.setSaleNum(c.getString(idx_salenum));
                productInfo.setImage(c.getString(idx_image));
                String privilegeTypes = c.getString(idx_privilegeTypes);
                if(!TextUtils.isEmpty(privilegeTypes)){
                    // split drops trailing empty strings, so "a,b" gives {"a","b"} and "a," gives
                    // {"a"}. A value made only of commas, such as ",,", splits to an empty array,
                    // and the else branch then stores the raw string as a single element.
                    String[] typeStrings = privilegeTypes.split(",");
                    if(typeStrings != null && typeStrings.length>0){
                        productInfo.setPrivilegeTypes(typeStrings);
                    } else {
                        String[] types = new String[1];
                        types[0]=privilegeTypes;
                        productInfo.setPrivilegeTypes(types);
                    }
                }
                productInfos.add(productInfo);
            } while (c.moveToNext());
            }catch (Exception e){
                // An exception ends the loop, so the list holds only the products read before it.
                e.printStackTrace();
            }

        }
        c.close();
        return productInfos;
    }

    /***
     * 清除商品浏览历史
     * @param context
     */
    public static final void clearProductHistory(final Context context){
        // notify=false means the delete sends no change notification, so observers of the history
        // are not told it was cleared.
        context.getContentResolver().delete(ProductHistoryContract.productUri(false),null,null);
    }
}
