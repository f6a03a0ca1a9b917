/*
 * The UI dispatcher's frame-callback side (Compose's AndroidUiDispatcher):
 * l holds the callbacks to run on the next frame, guarded by the lock j; a cancelled frame wait
 * takes its callback off l (ActionWrapper kind 1).
 */
package unnamed;

import java.util.ArrayList;

public final class AndroidUiDispatcher {
    public final Object j = new Object();
    public final ArrayList l = new ArrayList();
}
