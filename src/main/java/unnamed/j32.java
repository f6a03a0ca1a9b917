/*
 * A read-only StateFlow under its letter name: H4's ReadOnlyState over a mutable one.
 */
package unnamed;

public class j32 extends ReadOnlyState {
    public j32(Entry stateFlow) {
        super(stateFlow);
    }
}
