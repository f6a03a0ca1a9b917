/*
 * SemanticsActions under the name ActionDispatcher's click semantics reads it (clickAction).
 */
package unnamed;

public final class ActionKeys extends SemanticsActions {
    private ActionKeys() {
    }
}
