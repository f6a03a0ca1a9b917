/*
 * The direction a run of text resolved to (Compose's ResolvedTextDirection).
 */
package unnamed;

public enum ResolvedTextDirection {
    Ltr,
    Rtl
}
