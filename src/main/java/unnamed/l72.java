/*
 * The event store (datatransport's SQLiteEventStore) under its letter names, over EventStore: a is
 * the database, g the SQL id list, e records dropped events for a log source and reason, and c
 * records when a transport context may be called next (its transport_contexts row's
 * next_request_ms, inserting the row when there is none).
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

public class l72 extends EventStore {
    public l72(Context context, EventStoreConfig config, TimeSource clock) {
        super(context, config, clock);
    }

    public SQLiteDatabase a() {
        return getDatabase();
    }

    public static String g(Iterable ids) {
        return buildIdList(ids);
    }

    public void e(long count, DropReason reason, String logSource) {
        recordEvent(count, reason, logSource);
    }

    public void c(h72 nextCall) {
        TransportContext context = (TransportContext) nextCall.context;
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("next_request_ms", Long.valueOf(nextCall.time));
            String priority = String.valueOf(PriorityValues.toValue(context.priority));
            int updated = db.update("transport_contexts", values, "backend_name = ? and priority = ?",
                    new String[]{context.backendName, priority});
            if (updated < 1) {
                values.put("backend_name", context.backendName);
                values.put("priority", Integer.valueOf(PriorityValues.toValue(context.priority)));
                if (context.extras != null) {
                    values.put("extras", Base64.encodeToString(context.extras, Base64.DEFAULT));
                }
                db.insert("transport_contexts", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
