/*
 * Builds the database schema when DatabaseHelper first creates the database. createAll runs its
 * steps in a fixed order, creating the product history table and then the cache table, each with
 * an INTEGER PRIMARY KEY _id and an update_time column that defaults to the insert time. Column
 * names come from the contract classes, so renaming a constant there changes the schema only for
 * databases created afterwards.
 */
package com.evredor.sdk.dataprovider;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;

final class SchemaCreator {
    private Context context;
    protected SchemaCreator(final Context context){
        this.context = context;
    }

    protected void createAll(final SQLiteDatabase db){
        createIndexes(db);
        createTriggers(db);
        createProductHistoryTable(db);
        createViews(db);
        createCacheTable(db);
    }

    private void createProductHistoryTable(final SQLiteDatabase db){
        // Every data column is TEXT, including price and salenum, so those values are stored and
        // compared as strings.
        String sql = "CREATE TABLE "+ProductHistoryContract.TABLE_NAME+" ("+ ProductHistoryContract._ID+" INTEGER PRIMARY KEY,"+ProductHistoryContract.KEYID+" TEXT,"+
                ProductHistoryContract.UPDATE_TIME+ " TIMESTAMP DEFAULT CURRENT_TIMESTAMP,"+ProductHistoryContract.IMAGE+ " TEXT,"+ProductHistoryContract.SALENUM+ " TEXT,"+
                ProductHistoryContract.PRICE+ " TEXT,"+ProductHistoryContract.PRIVILEGE_TYPES+ " TEXT,"+ProductHistoryContract.NAME+ " TEXT);";
        db.execSQL(sql);
    }

    private void createCacheTable(final SQLiteDatabase db){
        String sql = "CREATE TABLE "+CacheContract.TABLE_NAME+" ("+ CacheContract._ID+" INTEGER PRIMARY KEY,"+CacheContract.KEYID+" TEXT,"+
                CacheContract.UPDATE_TIME+ " TIMESTAMP DEFAULT CURRENT_TIMESTAMP,"+CacheContract.POSITION_KEY+ " TEXT,"+CacheContract.JSON_DATA+ " TEXT);";
        db.execSQL(sql);
    }

    private void createIndexes(final SQLiteDatabase db){

    }

    private void createTriggers(final SQLiteDatabase db){

    }

    private void createViews(final SQLiteDatabase db){

    }

    /**
     * Read the entire contents of a stream into a single string, using the platform's default charset.
     */
    private String readStream(final InputStream in) throws IOException {
        // Appends the decoded text of each read of up to 4096 bytes until read returns -1.
        StringBuffer scriptBuff = new StringBuffer();

        byte[] buffer = new byte[4096];
        int bytesRead;

        while ((bytesRead = in.read(buffer)) != -1) {
            scriptBuff.append(new String(buffer,0, bytesRead));
        }

        return scriptBuff.toString();
    }

    private long insertChecked(final SQLiteDatabase db,final String table,final String nullColumnHack,final ContentValues values) {
        // Throws if the handle is missing, closed or read-only; otherwise returns insert's row id,
        // or -1 when SQLite rejects the row.
        if(db == null || !db.isOpen() || db.isReadOnly()){
            throw new RuntimeException("Error: 操作插入数据库出现错误 ,Table="+table);
        }
        return db.insert(table, nullColumnHack, values);
    }
}
