/*
 * Compose's ResolvedTextDirection (the direction of the text at an offset) under its letter name.
 */
package unnamed;

public enum a52 {
    Ltr,
    Rtl
}
