/*
 * The key of one semantics property: a name, whether the property alone makes a node worth
 * reporting to accessibility (hasDefaultFlag), and the policy that merges a child's value into its
 * parent's (null keeps the parent's value when it has one).
 */
package unnamed;

public final class SemanticsKey implements ResultKey {
    public final String name;
    public final boolean hasDefaultFlag;
    public final Object mergePolicy;

    public SemanticsKey(String name, boolean hasDefaultFlag, Object mergePolicy) {
        this.name = name;
        this.hasDefaultFlag = hasDefaultFlag;
        this.mergePolicy = mergePolicy;
    }

    public SemanticsKey(String name) {
        this(name, false, null);
    }

    /** Merges a child's value into the parent's: the policy when there is one, else the parent wins. */
    public final Object merge(Object parentValue, Object childValue) {
        if (this.mergePolicy instanceof java.util.function.BinaryOperator) {
            return ((java.util.function.BinaryOperator<Object>) this.mergePolicy).apply(parentValue, childValue);
        }
        return parentValue == null ? childValue : parentValue;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + this.name;
    }
}
