/*
 * Passes its CallArgs unchanged to BaseCall and adds no behavior.
 */
package unnamed;

public final class ForwardingCall extends BaseCall {
    public ForwardingCall(CallArgs multiEnvironment) {
        super(multiEnvironment);
    }
}
