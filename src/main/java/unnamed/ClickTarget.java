/*
 * What a semantics click acts on: click suspends until the action is done (run in the scope the
 * click handler launches it in).
 */
package unnamed;

public interface ClickTarget {
    Object click(Continuation2 continuation);
}
