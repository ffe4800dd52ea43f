// Stands in for the SIMA analytics SDK (com.sina.simasdk): the cache table of events meant for upload at once.
package com.sina.simasdk.cache.db.table;

public class InstantTable extends EventTable {
    private static final InstantTable INSTANCE = new InstantTable();

    private InstantTable() {
        super("instant_event");
    }

    public static InstantTable getInstance() {
        return INSTANCE;
    }
}
