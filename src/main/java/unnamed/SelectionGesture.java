/*
 * A text field's pointer selection (Compose's TextFieldSelectionManager mouse/touch observer):
 * manager is the field's selection manager; updateSelection moves the selection to the character
 * at a packed position, extending from the start when isStartOfSelection is false, adjusted by
 * the given adjustment.
 */
package unnamed;

public abstract class SelectionGesture {
    public final Object manager;

    protected SelectionGesture(Object manager) {
        this.manager = manager;
    }

    public abstract void updateSelection(TextFieldValue value, long position, boolean isStartOfSelection, Object adjustment);
}
