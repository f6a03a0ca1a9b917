/*
 * Supplies one of two values from a DbHelper, depending on kind. Kind 0 reads every row of
 * log_event_dropped inside a transaction and maps them into a DroppedLogRecord. Any other kind
 * runs a CountQuery through withDatabase, using the time elapsed since startup, and returns the
 * resulting Integer.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class DroppedLogSupplier implements Provider {
    public final int kind;
    public final DbHelper dbHelper;

    public DroppedLogSupplier(DbHelper dbHelper2, int i) {
        this.kind = i;
        this.dbHelper = dbHelper2;
    }

    @Override
    public final Object get() {
        int intKind = this.kind;
        DbHelper dbHelper = this.dbHelper;

        switch (intKind) {
            case 0:
                dbHelper.getClass();
                int i = DroppedLogRecord.DROPPED_COUNT;
                // A fresh NtfsSecureFile with a new list and its other fields set explicitly is
                // passed, together with the hash map, into CursorMapper in mode 3, which builds
                // the result from the cursor rows.
                NtfsSecureFile context = new NtfsSecureFile(0);
                context.store = null;
                context.context = new ArrayList();
                context.cache = null;
                context.lock = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                // The transaction is marked successful only after mapping finishes. endTransaction
                // runs in the finally block, so if mapCursor throws the transaction is not
                // committed and the exception propagates.
                writableDatabase.beginTransaction();
                DroppedLogRecord result;
                try {
                    result = (DroppedLogRecord) DbHelper.mapCursor(
                            writableDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                            new CursorMapper(dbHelper, hashMap, context, 3));
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
                return result;
            default:
                DbHelper dbHelper2 = dbHelper;
                // Elapsed time is the clock's current reading minus startupState.startMillis; for
                // example, a reading of 5000 and a start of 1200 give 3800, which is handed to
                // CountQuery.
                long elapsed = dbHelper.clock.now() - dbHelper2.startupState.startMillis;

                Integer num = (Integer) dbHelper2.withDatabase(new CountQuery(dbHelper2, elapsed));
                // getClass throws NullPointerException if the query produced null, so this branch
                // never returns null.
                num.getClass();
                return num;
        }
    }

}
