/*
 * Where a text field shows its label (Material 3's TextFieldLabelPosition), as the text-field
 * layout's restart arguments keep it.
 */
package unnamed;

public interface LayoutPosition {
    /** TextFieldLabelPosition.Attached: the label sits in the field and moves to its border when focused. */
    final class Attached implements LayoutPosition {
    }
}
