package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.cf_analytics.database.CFDatabaseHelper;

/**
 * The analytics database as seen by the event repository, which deletes sent events through it.
 */
public final class AnalyticsDatabase {
    public final CFDatabaseHelper helper;

    /**
     * The helper is kept as given; every delete goes through it.
     */
    public AnalyticsDatabase(CFDatabaseHelper database) {
        this.helper = database;
    }
}
