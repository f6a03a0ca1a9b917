/*
 * A boxed incomplete state (kotlinx.coroutines' IncompleteStateBox) under its letter name: a is
 * the state it stands for.
 */
package unnamed;

public final class uy0 {
    public final ty0 a;

    public uy0(ty0 state) {
        this.a = state;
    }
}
