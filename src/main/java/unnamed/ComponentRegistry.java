/*
 * The monitor the saved-state registry takes around its provider table (kotlinx's
 * SynchronizedObject, R8-merged with kind): only synchronized on.
 */
package unnamed;

public final class ComponentRegistry {
    public final int kind;

    public ComponentRegistry(int kind) {
        this.kind = kind;
    }
}
