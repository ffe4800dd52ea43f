// Stands in for the SIMA analytics SDK (com.sina.simasdk): one cache table of events, kept as JSON rows in arrival order.
package com.sina.simasdk.cache.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.sina.simasdk.cache.db.DBHelper;
import com.sina.simasdk.core.SNLogGlobalPrams;
import com.sina.simasdk.event.SNBaseEvent;
import com.sina.simasdk.utils.SNEventUtils;

import java.util.LinkedHashMap;

public abstract class EventTable {
    private static final String ID = "_id";
    private static final String EVENT = "event";
    private final String name;

    protected EventTable(String name) {
        this.name = name;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + EVENT + " TEXT NOT NULL)");
    }

    /** Stores the event (events that have no JSON form are not kept) and drops the oldest beyond maxdata. */
    public void save(SNBaseEvent event) {
        String json = SNEventUtils.toJson(event);
        if (json == null) {
            return;
        }
        SQLiteDatabase db = DBHelper.getInstance().getWDB();
        ContentValues values = new ContentValues();
        values.put(EVENT, json);
        db.insert(name, null, values);
        long max = SNLogGlobalPrams.getInstance().maxdata;
        if (max > 0) {
            db.delete(name, ID + " NOT IN (SELECT " + ID + " FROM " + name + " ORDER BY " + ID + " DESC LIMIT ?)",
                    new String[]{String.valueOf(max)});
        }
    }

    public long count() {
        return DatabaseUtils.queryNumEntries(DBHelper.getInstance().getRDB(), name);
    }

    /** The oldest events by row id; a row that no longer parses maps to null. */
    public LinkedHashMap<Long, SNBaseEvent> oldest(int limit) {
        LinkedHashMap<Long, SNBaseEvent> rows = new LinkedHashMap<>();
        try (Cursor c = DBHelper.getInstance().getRDB().query(name, new String[]{ID, EVENT},
                null, null, null, null, ID + " ASC", String.valueOf(limit))) {
            while (c.moveToNext()) {
                rows.put(c.getLong(0), SNEventUtils.fromJson(c.getString(1)));
            }
        }
        return rows;
    }

    /** Removes the rows up to and including the given id. */
    public void deleteUpTo(long id) {
        DBHelper.getInstance().getWDB().delete(name, ID + " <= ?", new String[]{String.valueOf(id)});
    }
}
