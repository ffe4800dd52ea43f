// Stands in for the SIMA analytics SDK (com.sina.simasdk): the local SQLite database that caches events until they are uploaded.
package com.sina.simasdk.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sina.simasdk.cache.db.table.InstantTable;
import com.sina.simasdk.cache.db.table.NonInstantTable;

public class DBHelper extends SQLiteOpenHelper {
    private static final String NAME = "sima_events.db";
    private static final int VERSION = 1;
    private static DBHelper instance;
    private SQLiteDatabase rdb;
    private SQLiteDatabase wdb;

    private DBHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** The helper made by getInstance(Context), or null before that. */
    public static synchronized DBHelper getInstance() {
        return instance;
    }

    /** Opens the handles that getRDB and getWDB return. */
    public void init() {
        wdb = getWritableDatabase();
        rdb = getReadableDatabase();
    }

    public SQLiteDatabase getRDB() {
        return rdb;
    }

    public SQLiteDatabase getWDB() {
        return wdb;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        InstantTable.getInstance().create(db);
        NonInstantTable.getInstance().create(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // there is only version 1
    }
}
