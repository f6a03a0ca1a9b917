/*
 * How two values of one semantics key merge (parent, child), by kind: 3, the default, keeps the parent's value when it has one, else the child's.
 */
package unnamed;

public final class KeyPolicy implements Action2 {
    public final int kind;

    public KeyPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object parentValue, Object childValue) {
        return parentValue != null ? parentValue : childValue;
    }
}
