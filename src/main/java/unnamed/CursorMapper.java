/*
 * Reads the rows of a dropped-events query (kind 3): groups (log_source, reason,
 * events_dropped_count) by log source into the map, then builds the DroppedLogRecord from the
 * builder holder (store = window, context = per-source list, cache = storage sizes, lock = app
 * namespace). The window runs from 0 (nothing has ever uploaded metrics) to the clock's now; the
 * storage size is the database's page count times its page size, against the configured maximum.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CursorMapper implements DatabaseFunction {
    private final DbHelper store;
    private final Map map;
    private final NtfsSecureFile holder;
    private final int kind;

    public CursorMapper(DbHelper store, Map map, NtfsSecureFile holder, int kind) {
        this.store = store;
        this.map = map;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (this.kind != 3) {
            throw new IllegalStateException("CursorMapper kind " + this.kind);
        }
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            DropReason reason = reasonOf(cursor.getInt(1));
            long count = cursor.getLong(DroppedLogRecord.DROPPED_COUNT);
            List drops = (List) this.map.get(logSource);
            if (drops == null) {
                drops = new ArrayList();
                this.map.put(logSource, drops);
            }
            drops.add(new DroppedLogRecord.Drop(reason, count));
        }
        List sources = (List) this.holder.context;
        for (Object entry : this.map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            sources.add(new DroppedLogRecord.SourceDrops((String) e.getKey(), (List) e.getValue()));
        }
        this.holder.store = new long[] {0L, this.store.clock.now()};
        SQLiteDatabase db = this.store.getDatabase();
        long current = longQuery(db, "PRAGMA page_count") * longQuery(db, "PRAGMA page_size");
        this.holder.cache = new long[] {current, this.store.config.maxStorageSizeInBytes};
        long[] window = (long[]) this.holder.store;
        long[] storage = (long[]) this.holder.cache;
        return new DroppedLogRecord(window[0], window[1], sources, storage[0], storage[1], (String) this.holder.lock);
    }

    private static long longQuery(SQLiteDatabase db, String sql) {
        Cursor cursor = db.rawQuery(sql, new String[0]);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    private static DropReason reasonOf(int number) {
        for (DropReason reason : DropReason.values()) {
            if (reason.number == number) {
                return reason;
            }
        }
        return DropReason.REASON_UNKNOWN;
    }
}
