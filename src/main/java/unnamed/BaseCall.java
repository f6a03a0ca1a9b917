/*
 * A call bound to its arguments (ForwardingCall passes them on unchanged).
 */
package unnamed;

public abstract class BaseCall {
    public final CallArgs args;

    protected BaseCall(CallArgs args) {
        this.args = args;
    }
}
