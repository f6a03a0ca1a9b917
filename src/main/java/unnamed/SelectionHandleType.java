/*
 * Which text handle is meant (Compose's Handle): the cursor's, or the start or end of a selection.
 */
package unnamed;

public enum SelectionHandleType {
    Cursor,
    SelectionStart,
    SelectionEnd
}
