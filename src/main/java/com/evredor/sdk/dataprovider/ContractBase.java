/*
 * Holds the column names shared by the table contracts and builds the content URIs that
 * QWDataProvider parses. Each URI has the authority, a table name, an optional row or key segment,
 * and a notify query parameter that the provider reads to decide whether to broadcast a change.
 */
package com.evredor.sdk.dataprovider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content Provider Contract
 */
public abstract class ContractBase implements BaseColumns {
    /**
     * 标题
     */
    public static final String TITLE = "title";

    /**
     * 关键ID
     */
    public static final String KEYID ="keyid";

    /**
     * INVALID_ID表示无效id
     */
    public static final int INVALID_ID = -1;

    /**
     * 更新时间
     */
    public static final String UPDATE_TIME = "update_time";

    /**
     * empty default constructor for contract
     */
    public ContractBase(){
        super();
    }

    @Deprecated
    public void placeholder() {}

    @Deprecated
    public void placeholderWithArgs(final int placeholder, final int placeholderTwo) {}


    /***
     * 通过tablename和keyid构建Uri
     * @param tableName
     * @param keyid
     * @param notify
     * @return
     */
    public static final Uri buildUriWithSegment(final String tableName,final String keyid,final boolean notify){
        if(keyid!= null){
            return Uri.parse(ContentResolver.SCHEME_CONTENT + "://"
                    + ProviderConstants.AUTHORITY + "/" + tableName+"/"+keyid+"?"+ProviderConstants.NOTIFY_PARAM+"="+notify);
        }
        return buildUriWithSegment(tableName,"DEFAULT_SEGMENTS",notify);
    }

    /**
     * 通过tablename构建Uri
     * @param tableName 表名
     * @param notify 是否监听表数据变化
     * @return
     */
    public static final Uri buildTableUri(final String tableName,final boolean notify) {
        // A one-segment URI makes the provider use the caller's own selection; the two branches
        // differ only in the notify value.
        if(notify){
            return Uri.parse(ContentResolver.SCHEME_CONTENT + "://"
                    + ProviderConstants.AUTHORITY + "/" + tableName+"?"+ProviderConstants.NOTIFY_PARAM+"=true");
        }
        return Uri.parse(ContentResolver.SCHEME_CONTENT + "://"
                + ProviderConstants.AUTHORITY + "/" + tableName+"?"+ProviderConstants.NOTIFY_PARAM+"=false");
    }

    /**
     * 通过tablename和条目id构建Uri
     * @param tableName 表名
     * @param rowid 条目id
     * @param notify 是否监听表数据变化
     * @return
     */
    static final Uri buildRowUri(final String tableName,final long rowid,final boolean notify){
        // The numeric rowid segment, as in .../qw_product_history/5?notify=false, makes the
        // provider replace any selection with "_id=5".
        return Uri.parse(ContentResolver.SCHEME_CONTENT + "://"
                + ProviderConstants.AUTHORITY + "/" + tableName + "/" + rowid+"?"+ProviderConstants.NOTIFY_PARAM+"="+notify);
    }
}
