/*
 * Serves the two SQLite tables over content URIs. Each call turns its URI into a table and
 * selection through UriParams and runs it on the database from DatabaseHelper, which SchemaCreator
 * fills when the database is first created. Writes that change at least one row post a change
 * notification unless the URI carries notify set to something other than "true".
 */
package com.evredor.sdk.dataprovider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class QWDataProvider extends ContentProvider{
    private static final String LOG_TAG = "Qw.QWDataProvider";
    private static final boolean DEBUG = false;
    private static final String DATABASE_NAME = "qw_database.db";
    private static final int DATABASE_VERSION = 1;

    private DatabaseHelper dbHelper;

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(this);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Row URIs override the caller's selection with "_id=<id>"; see UriParams.
        UriParams u = new UriParams(uri, selection, selectionArgs);
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(u.table);
        Cursor c = qb.query(dbHelper.getWritableDatabase(), projection, u.selection,
                u.selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    private static long insertChecked(DatabaseHelper dbHelper,final SQLiteDatabase db,final String table,
                                      final String nullColumnHack,final ContentValues values) {
        // Refuses to write when the handle is missing, closed or read-only, throwing instead of
        // letting the insert fail.
        if(db == null || !db.isOpen() || db.isReadOnly()){
            throw new RuntimeException("Error: 操作插入数据库出现错误 ,Table="+table);
        }
        return db.insert(table, nullColumnHack, values);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri resultUri = null;
        UriParams u = new UriParams(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        final long rowId;
        // UriParams(uri) accepts one or two path segments and ignores the second, so inserting on
        // a row URI still adds a new row to that table.
        rowId = insertChecked(dbHelper,db, u.table, null, values);

        // SQLiteDatabase.insert returns -1 on failure; in that case null is returned and nothing
        // is notified.
        if (rowId > 0) {
            // withAppendedId keeps the query string: .../qw_cache_table?notify=true with row 7
            // becomes .../qw_cache_table/7?notify=true, so the notify flag still applies.
            resultUri = ContentUris.withAppendedId(uri, rowId);
            notifyIfRequested(resultUri);
        }
        return resultUri;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int numInserted = 0;
        UriParams u = new UriParams(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // All rows go into one transaction, which is committed only if every insert returns a
        // valid row id.
        db.beginTransaction();
        try {
            for(ContentValues cv :values){
                final long rowId;
                rowId = insertChecked(dbHelper,db, u.table, null, cv);
                if (rowId < 0){
                    return numInserted;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // A single notification is sent for the whole batch, on the URI passed in.
        notifyIfRequested(uri);
        return values.length;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        UriParams u = new UriParams(uri, selection, selectionArgs);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int count = db.delete(u.table, u.selection, u.selectionArgs);
        // Notifies only when at least one row was removed; update follows the same rule.
        if (count > 0) {
            notifyIfRequested(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        UriParams u = new UriParams(uri, selection, selectionArgs);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int count = db.update(u.table, values, u.selection, u.selectionArgs);
        if (count > 0) {
            notifyIfRequested(uri);
        }
        return count;
    }

    private void notifyIfRequested(Uri uri) {
        // A missing parameter counts as true, so URIs built without it always notify. Otherwise
        // only the exact string "true" notifies, so notify=TRUE does not.
        String notify = uri.getQueryParameter(ProviderConstants.NOTIFY_PARAM);
        if(notify == null ||  "true".equals(notify)){
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
    /**
     * Build a WHERE clause to match the given collection of ids.
     */
    static String buildOrClause(String key, int[] pidArray) {
        // Emits the ids from last to first: key "_id" with {3, 5} gives "_id=5 OR _id=3", and an
        // empty array gives an empty string.
        StringBuilder selection = new StringBuilder();

        int opidSize = pidArray.length;
        for (int i = opidSize - 1; i >= 0; i--) {
            selection.append(key).append("=").append(pidArray[i]);
            if (i > 0) {
                selection.append(" OR ");
            }
        }
        return selection.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getType(Uri uri) {
        // No selection is passed, so only a numeric row segment yields "item/<table>"; table URIs
        // and keyed URIs such as .../qw_cache_table/abc give "dir/<table>".
        UriParams u = new UriParams(uri, null, null);
        if (TextUtils.isEmpty(u.selection)) {
            return "dir" + "/" + u.table;
        }
        return "item" + "/" + u.table;
    }

    /**
     * Resolves a URI into the table, the WHERE clause and the arguments that each operation hands
     * to SQLite.
     */
    static class UriParams {
        public final String table;
        public final String selection;
        public final String[] selectionArgs;

        UriParams(Uri uri, String selection, String[] selectionArgs) {
            int mPathSegmentsSize = uri.getPathSegments().size();
            if(mPathSegmentsSize == 1){
                table = uri.getPathSegments().get(0);
                this.selection = selection;
                this.selectionArgs = selectionArgs;
            } else if(mPathSegmentsSize == 2 || mPathSegmentsSize == 3){
                String lastPathSegment = uri.getLastPathSegment();
                // With two or three segments, a purely numeric last segment such as "42" replaces
                // the caller's selection with "_id=42" and drops its arguments. Otherwise, as for
                // keyed URIs, the extra segments are ignored and the caller's selection stands.
                if(lastPathSegment.matches("[0-9]+" )){
                    table = uri.getPathSegments().get(0);
                    this.selection = "_id=" + ContentUris.parseId(uri);
                    this.selectionArgs = null;
                } else {
                    table = uri.getPathSegments().get(0);
                    this.selection = selection;
                    this.selectionArgs = selectionArgs;
                }
            }else {
                // Any other segment count accepts no caller selection and throws
                // UnsupportedOperationException if one is given.
                if (TextUtils.isEmpty(selection)) {
                    this.table = uri.getPathSegments().get(0);
                    this.selection = "_id=" + ContentUris.parseId(uri);
                    this.selectionArgs = null;
                } else {
                    throw new UnsupportedOperationException("WHERE clause not supported: " + uri);
                }
            }
        }

        UriParams(final Uri uri) {
            // Used by insert and bulkInsert, which need only the table; a URI with more than two
            // segments raises IllegalArgumentException.
            if (uri.getPathSegments().size() != 1
                    && uri.getPathSegments().size() != 2) {
                throw new IllegalArgumentException("Invalid URI: " + uri);
            }
            table = uri.getPathSegments().get(0);
            selection = null;
            selectionArgs = null;

        }
    }

    /**
     * 数据库操作帮助类, 通过重用helper可以重用SQLiteOpenHelper
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * Set only inside onCreate, so it stays null when an existing database is opened.
         */
        SchemaCreator schema;

        private final QWDataProvider provider;
        private final Context context;

        DatabaseHelper(QWDataProvider provider) {
            super(provider.getContext(), DATABASE_NAME, null,DATABASE_VERSION);
            this.provider = provider;
            this.context = this.provider.getContext();
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            // Runs only when the database file is first created, and builds both tables.
            schema = new SchemaCreator(this.context);
            schema.createAll(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
        }

        @Deprecated
        private long getMaxId(String table, SQLiteDatabase db) {
            // MAX(_id) is NULL for an empty table, which getLong reads as 0, so -1 remains only
            // when the cursor returns no row.
            Cursor cursor = db.rawQuery("SELECT MAX(_id) FROM " + table, null);
            long result = -1;
            if (cursor != null && cursor.moveToNext()) {
                result = cursor.getLong(0);
            }
            if (cursor != null) {
                cursor.close();
            }
            if (result == -1) {
                throw new RuntimeException("Error: 查询最大id错误");
            }
            return result;
        }

        /**
         * 遍历当前管理的provider, 根据包名查找
         *
         * @param packageName 包名
         *
         * @return 查找到的ComponentName
         */
        @Deprecated
        private ComponentName findProviderComponent(final String packageName) {
            final List<AppWidgetProviderInfo> providers =
                    AppWidgetManager.getInstance(context).getInstalledProviders();

            // Returns the first installed app widget provider whose package matches, or null when
            // none does.
            if (providers != null) {
                final int size = providers.size();
                for (int i = 0; i < size; i++) {
                    final ComponentName componentName = providers.get(i).provider;

                    if (componentName != null
                            && componentName.getPackageName().equals(packageName)) {
                        return componentName;
                    }
                }
            }

            return null;
        }
    }
}
