/*
 * ActionWrapper under its letter name (R8): the same merged one-argument callbacks, built by the
 * letter-named screens where a Function1 (kr0) is wanted.
 */
package unnamed;

public final class w7 extends ActionWrapper implements kr0 {
    public w7(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
