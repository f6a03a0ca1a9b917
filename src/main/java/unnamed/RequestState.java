/*
 * The state of the back request a back-callback holder serves (the AnimationHolder's handle starts
 * with a fresh one): whether a back gesture is in progress and the callback it started on.
 */
package unnamed;

public final class RequestState {
    public boolean inProgress;
    public Object callback;

    public RequestState() {
    }
}
