/*
 * Layout constraint helpers (Compose's ConstraintsKt: constrainWidth, constrainHeight, offset)
 * under the name the layout callbacks use; the bodies are ConstraintValues'.
 */
package unnamed;

public final class ConstraintsHelper extends ConstraintValues {
    private ConstraintsHelper() {
    }
}
