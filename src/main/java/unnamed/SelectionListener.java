/*
 * Modifier node that receives a SelectionEvent each time the selection changes.
 */
package unnamed;

public interface SelectionListener extends ModifierNode {
    void onSelectionChanged(SelectionEvent event);
}
