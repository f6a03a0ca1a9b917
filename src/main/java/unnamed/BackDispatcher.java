/*
 * The back-gesture dispatcher (androidx's NavigationEventDispatcher / OnBackPressedDispatcher core):
 * callbacks holds the registered callbacks and platform inputs (an NtfsSecureFile in its
 * back-callback role); activeCallback / activeId are the callback handling the gesture in progress
 * and the id of the input it came from (-1 the platform input, 0 none); pendingSession is that
 * gesture's session; stateHolder publishes the gesture state (IdleState or a ProgressUpdate).
 */
package unnamed;

import java.util.HashMap;

public abstract class BackDispatcher {
    public NtfsSecureFile callbacks;
    public Object activeCallback;
    public int activeId;
    public BackSession pendingSession;
    public final Entry stateHolder = new Entry(IdleState.INSTANCE);
    private final HashMap<Integer, BackSession> sessions = new HashMap<>();

    /** The session of the gesture from input id, made on first use. */
    public BackSession sessionFor(int id) {
        synchronized (this.sessions) {
            BackSession session = this.sessions.get(id);
            if (session == null || session.callbackChannel.isClosedForSend()) {
                session = new BackSession(id);
                this.sessions.put(id, session);
            }
            return session;
        }
    }
}
