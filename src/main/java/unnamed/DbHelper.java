/*
 * EventStore under the name the dropped-event reader and the upload scheduler use.
 */
package unnamed;

import android.content.Context;

public class DbHelper extends EventStore {
    public DbHelper(Context context, EventStoreConfig config, TimeSource clock) {
        super(context, config, clock);
    }
}
