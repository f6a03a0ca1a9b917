/*
 * A semantics key's merge policy under the name ViewUtils builds AccessibilityClassName's with:
 * the same parent-wins policy as KeyMergePolicy.
 */
package unnamed;

public final class KeyMergeFunction extends KeyMergePolicy {
    public KeyMergeFunction(int kind) {
        super(kind);
    }
}
