/*
 * The event transport's store: an SQLite database of events waiting for upload (events, their
 * metadata, the transport contexts they belong to) and counts of dropped events. The app has no
 * transport endpoint, so events only wait here; nothing uploads them.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Keeps transport events in an SQLite database. Each event row points at a transport_contexts row
 * by context_id, and each metadata row points at its event, so deleting a parent removes its
 * children once foreign keys are on. All access goes through getDatabase. withDatabase either
 * commits a function's work or rolls it back, and mapCursor closes a cursor after use. queryEvents
 * finds the context's row with contextId before loading its events, and recordEvent keeps one
 * running total per log source and reason.
 */
public class EventStore extends SQLiteOpenHelper {
    public static final String DB_NAME = "com.google.android.datatransport.events";
    /**
     * Any difference between this and the stored version leads to onUpgrade or onDowngrade, and
     * both recreate the schema empty.
     */
    public static final int SCHEMA_VERSION = 1;
    /** Events tried this many times are no longer loaded for upload. */
    public static final int MAX_RETRIES = 16;

    public final EventStoreConfig config;
    public final TimeSource clock;

    public EventStore(Context context, EventStoreConfig config, TimeSource clock) {
        super(context, DB_NAME, null, SCHEMA_VERSION);
        this.config = config;
        this.clock = clock;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // The ON DELETE CASCADE clauses below take effect only with foreign key enforcement on,
        // and it must be enabled for every connection here.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX events_backend_id on events(context_id)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
        // The composite primary key allows one counter row per log source and reason pair, which
        // recordEvent relies on when it chooses between update and insert.
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped, so stored events and dropped counts are lost. Children go before
        // parents: metadata, then events, then contexts.
        db.execSQL("DROP TABLE IF EXISTS event_metadata");
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS transport_contexts");
        db.execSQL("DROP TABLE IF EXISTS log_event_dropped");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade takes the same path as an upgrade, so the database is reset on a version
        // change in either direction.
        onUpgrade(db, oldVersion, newVersion);
    }

    public SQLiteDatabase getDatabase() {
        // Opening a writable database can run onConfigure and then onCreate, onUpgrade or
        // onDowngrade first.
        return getWritableDatabase();
    }

    /** Runs function on the database inside one transaction and returns its result. */
    public Object withDatabase(DatabaseFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            // If function throws, this line is skipped and endTransaction rolls back everything
            // function wrote.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs mapper on cursor and closes the cursor afterwards. */
    public static Object mapCursor(Cursor cursor, DatabaseFunction mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The ids as an SQL list: (1,2,3). */
    public static String buildIdList(Iterable<Long> ids) {
        // For ids 1, 2 and 3 the result is "(1,2,3)". An empty iterable gives "()".
        StringBuilder list = new StringBuilder("(");
        Iterator<Long> iterator = ids.iterator();
        while (iterator.hasNext()) {
            list.append(iterator.next());
            if (iterator.hasNext()) {
                list.append(',');
            }
        }
        list.append(')');
        return list.toString();
    }

    /** The row id of context in transport_contexts, or null when it has none. */
    public static Long contextId(SQLiteDatabase db, TransportContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(context.backendName);
        // Priority is matched by its numeric value from PriorityValues, not by its name.
        args.add(String.valueOf(PriorityValues.toValue(context.priority)));
        if (context.extras != null) {
            selection.append(" and extras = ?");
            // Extras are compared as their Base64 text, so a row matches only if it stores the
            // same encoding.
            args.add(Base64.encodeToString(context.extras, Base64.DEFAULT));
        } else {
            // A null extras value needs "is null", because "extras = ?" never matches a NULL
            // column in SQL.
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(), args.toArray(new String[0]), null, null, null);
        try {
            // Only the first matching row is read, and null means the context has no row yet.
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /** Up to limit stored events of context still to be tried, oldest first. */
    public ArrayList<EventRow> queryEvents(SQLiteDatabase db, TransportContext context, int limit) {
        ArrayList<EventRow> rows = new ArrayList<>();
        Long id = contextId(db, context);
        // An unknown context has no events, so the events table is not queried.
        if (id == null) {
            return rows;
        }
        // Events tried MAX_RETRIES times or more are skipped. Ordering by _id gives the oldest
        // first, and limit caps the row count.
        Cursor cursor = db.query("events",
                new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code"},
                "context_id = ? and num_attempts < ?", new String[]{id.toString(), String.valueOf(MAX_RETRIES)},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                EventBuilder builder = new EventBuilder();
                builder.transportName = cursor.getString(1);
                builder.eventTime = cursor.getLong(2);
                builder.elapsedTime = cursor.getLong(3);
                // A NULL payload_encoding is read as "proto".
                String encoding = cursor.isNull(4) ? "proto" : cursor.getString(4);
                builder.payload = new PayloadBytes(new EncodingName(encoding), cursor.getBlob(5));
                builder.code = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                // The metadata map is left empty because event_metadata is not read here, and
                // build would throw on a null map.
                builder.metadata = new HashMap();
                // build cannot fail on transport name or payload, because both columns are NOT
                // NULL.
                rows.add(new EventRow(cursor.getLong(0), context, builder.build()));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** Adds count to the dropped-event count of logSource for reason. */
    public void recordEvent(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            String[] args = {logSource, Integer.toString(reason.number)};
            // The existence check and the update or insert run in one transaction, so both happen
            // together or neither does.
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                // The count is added to the stored total: a stored 5 plus a count of 3 becomes 8.
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count
                        + " WHERE log_source = ? AND reason = ?", args);
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", Integer.valueOf(reason.number));
                values.put("events_dropped_count", Long.valueOf(count));
                // A new pair starts its total at count.
                db.insert("log_event_dropped", null, values);
            }
            // Without this call, endTransaction discards the update or insert.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
