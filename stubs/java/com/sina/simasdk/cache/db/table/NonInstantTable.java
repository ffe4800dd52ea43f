// Stands in for the SIMA analytics SDK (com.sina.simasdk): the cache table of events uploaded in full batches.
package com.sina.simasdk.cache.db.table;

public class NonInstantTable extends EventTable {
    private static final NonInstantTable INSTANCE = new NonInstantTable();

    private NonInstantTable() {
        super("non_instant_event");
    }

    public static NonInstantTable getInstance() {
        return INSTANCE;
    }
}
