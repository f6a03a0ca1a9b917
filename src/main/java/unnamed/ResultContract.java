/*
 * An activity-result contract: buildIntent makes the intent a launch starts, createPlatformAction
 * may answer at once without launching (null: launch), handleActivityResult turns the returned
 * intent and result code into the result the launcher's callback gets.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract {
    public abstract Intent buildIntent(Context context, Object input);

    public ObjectWrapper createPlatformAction(Context context, Object input) {
        return null;
    }

    public abstract Object handleActivityResult(Intent intent, int resultCode);
}
