/*
 * A text field's selection manager (Compose's TextFieldSelectionManager) as the key input holds it.
 */
package unnamed;

public interface Region {
}
