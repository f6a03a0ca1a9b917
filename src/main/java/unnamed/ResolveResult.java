/*
 * The result of resolving a font (Compose's TypefaceResult, a State of the typeface): getValue is
 * the typeface to use now. ReadyResult is the final kind; others may change when a font loads.
 */
package unnamed;

public interface ResolveResult {
    Object getValue();
}
