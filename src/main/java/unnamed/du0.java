/*
 * Compose's HandleState (which text-field handles show) under its letter name.
 */
package unnamed;

public enum du0 {
    None,
    Selection,
    Cursor
}
