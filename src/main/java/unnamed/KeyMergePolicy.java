/*
 * The merge policy of a semantics key (SemanticsKey.merge applies it when a child's value is merged
 * into its parent's): the parent's value is kept, the child's is taken only when the parent has
 * none. kind tells the keys apart (1 TestTagsAsResourceId, 2 CredentialRequest, 23
 * AccessibilityClassName); all of them keep the parent's value, as Compose's do.
 */
package unnamed;

import java.util.function.BinaryOperator;

public class KeyMergePolicy implements BinaryOperator<Object> {
    public final int kind;

    public KeyMergePolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object parentValue, Object childValue) {
        return parentValue != null ? parentValue : childValue;
    }
}
