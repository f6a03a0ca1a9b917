/*
 * The snapshot mutable state implementation (Compose's SnapshotMutableStateImpl) under its letter
 * name: a MutableState made from an initial value and an equality policy.
 */
package unnamed;

public class cw1 extends MutableState implements SizeState {
    public cw1(Object value, Object policy) {
        super(value, policy);
    }
}
