/*
 * When applied to a composer, calls RenderPass.render with the stored session id, callback and
 * flags plus ByteCodecUtils.updateFlags(1), and returns ur2.a.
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
