/*
 * Counts one more delivery attempt for a batch of events, purges events that have reached the
 * retry limit, and then schedules the job again after delayMs. The database work runs in one
 * SQLite transaction, so if any statement throws, the increment and the delete are rolled back
 * together. With no event ids the database is not touched, but the job is still scheduled again.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventRetryUpdate implements wi2 {

    public final bd dependencies;
    public final Iterable eventIds;
    public final ih jobInfo;
    public final long delayMs;

    public EventRetryUpdate(bd deps, Iterable ids, ih jobInfo, long delay) {
        this.dependencies = deps;
        this.eventIds = ids;
        this.jobInfo = jobInfo;
        this.delayMs = delay;
    }

    @Override
    public final Object a() {
        bd dependencies = this.dependencies;
        l72 eventStore = (l72) dependencies.c;
        Iterable eventIds = this.eventIds;
        if (eventIds.iterator().hasNext()) {
            String placeholders = l72.g(eventIds);
            String execSpecialStmt = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(placeholders);
            SQLiteDatabase database = eventStore.a();
            database.beginTransaction();
            try {
                database.compileStatement(execSpecialStmt).execute();
                // The counting must run before the DELETE below; otherwise the removed events
                // would never be reported to eventStore.e as MAX_RETRIES_REACHED.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                        null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventStore.e(count, va1.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // Example: a clock reading of 1000 and a delayMs of 30000 give a schedule time of 31000.
        long scheduleTime = ((vs) dependencies.g).c() + delayMs;
        h72 jobInfo = new h72(scheduleTime, this.jobInfo);
        eventStore.c(jobInfo);
        return null;
    }

}
