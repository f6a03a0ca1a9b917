/*
 * A coroutine-context key as ExecutionContext's implementations name it: a wz.
 */
package unnamed;

public interface ContextKey extends wz {
}
