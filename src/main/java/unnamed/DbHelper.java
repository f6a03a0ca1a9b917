/*
 * EventStore under the name the dropped-event reader and the upload scheduler use.
 */
package unnamed;

import android.content.Context;

public class DbHelper extends EventStore {
    /** The age limit of stored events: startMillis is how long an event may wait (the clean-up age). */
    public final Retention startupState;

    public DbHelper(Context context, EventStoreConfig config, TimeSource clock) {
        super(context, config, clock);
        this.startupState = new Retention(config.eventCleanUpAge);
    }

    /** How far back stored events are kept: clean-up deletes those older than now - startMillis. */
    public static final class Retention {
        public final long startMillis;

        public Retention(long startMillis) {
            this.startMillis = startMillis;
        }
    }
}
