/*
 * The transform side of a DrawContext (Compose's DrawTransform over it): target is the context
 * whose canvas the transforms apply to.
 */
package unnamed;

public final class TransformDelegate {
    public final Object target;

    public TransformDelegate(Object target) {
        this.target = target;
    }
}
