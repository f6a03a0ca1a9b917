/*
 * The event store's clean-up step: deletes the stored events whose timestamp is before the cut-off
 * and returns how many it deleted (an Integer).
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class CountQuery implements DatabaseFunction {
    private final DbHelper store;
    private final long cutoffMs;

    public CountQuery(DbHelper store, long cutoffMs) {
        this.store = store;
        this.cutoffMs = cutoffMs;
    }

    @Override
    public Object apply(Object database) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        return Integer.valueOf(db.delete("events", "timestamp_ms < ?", new String[] {String.valueOf(this.cutoffMs)}));
    }
}
