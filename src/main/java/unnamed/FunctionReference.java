/*
 * A bound function reference under the name the $LogFile reader and the main screen build it by:
 * DispatchTask's 8-argument form (arity, receiver, owner class, name, signature, flags, flags2,
 * index), whose index picks the call (13: NtfsIndexReader.usual on a log record).
 */
package unnamed;

public final class FunctionReference extends DispatchTask {
    public FunctionReference(int arity, Object target, Class type, String name, String signature, int flagOne, int flagTwo, int index) {
        super(arity, target, type, name, signature, flagOne, flagTwo, index);
    }
}
