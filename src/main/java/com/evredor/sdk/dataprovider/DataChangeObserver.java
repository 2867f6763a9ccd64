/*
 * Base content observer whose callbacks run on the Looper of the constructing thread, which must
 * have one.
 */
package com.evredor.sdk.dataprovider;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 数据库监听变化
 */
public abstract class DataChangeObserver extends ContentObserver {

    public DataChangeObserver() {
        super(new Handler());
    }

    @Override
    public abstract void onChange(final boolean selfChange);
}
