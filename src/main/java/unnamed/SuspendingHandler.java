/*
 * Single-method contract: handle takes a HandlerScope and a continuation and returns an untyped
 * result.
 */
package unnamed;

public interface SuspendingHandler {
    java.lang.Object handle(HandlerScope handlerScope, SuspendCallback continuation);
}
