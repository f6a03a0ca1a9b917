/*
 * Holds a RenderPass.render call's session id, callback and flags (apply is not in this build).
 */
package unnamed;

public final class ReadSessionInvoker implements Action2 {
    public final long sessionId;
    public final ActionCallback callback;
    public final boolean retainData;
    public final boolean forceRefresh;

    /**
     * The last argument is accepted but not stored.
     */
    public ReadSessionInvoker(long sessionId, ActionCallback callback, boolean retainData, boolean forceRefresh, int ignored) {
        this.sessionId = sessionId;
        this.callback = callback;
        this.retainData = retainData;
        this.forceRefresh = forceRefresh;
    }

}
