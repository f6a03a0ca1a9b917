/*
 * A composable lambda (composer, changed) under the name DriveStatusPanel keeps its content by:
 * every KeyedProviderA is one.
 */
package unnamed;

public interface ComposableBlock extends ComposableContent {
    /** Calls the lambda with a receiver (a scope): invoke(receiver, composer, changed). */
    default Object render(Object receiver, Object composer, int changed) {
        return FunctionCalls.call(this, receiver, composer, changed);
    }
}
