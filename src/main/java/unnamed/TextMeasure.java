/*
 * The fourth argument of AppUtilsKt.DrawComposable as its signature types it; nothing in the tree
 * calls DrawComposable or creates one, so it has no members: it is only carried into the content.
 */
package unnamed;

public interface TextMeasure {
}
