/*
 * Compose's selection Handle (which handle a drag moves) under its letter name.
 */
package unnamed;

public enum bu0 {
    Cursor,
    SelectionStart,
    SelectionEnd
}
