/*
 * The composer under the name BottomSheet, KeyEventComposable and IndexedAction give it: a link in
 * the chain js0 <- RecomposeContext <- Composer <- UiComposer, so every composer is one. js0
 * declares the composer's operations.
 */
package unnamed;

public abstract class RecomposeContext extends js0 {
    /** Ends the current group (isNode: it was a node group); Composer implements it. */
    public abstract void endGroup(boolean isNode);
}
