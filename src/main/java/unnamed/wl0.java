/*
 * Kotlin FilteringSequence under its letter name: FilterSpec.
 */
package unnamed;

public final class wl0 extends FilterSpec {
    public wl0(Iterable source, boolean sendWhen, Function1 predicate) {
        super(source, sendWhen, predicate);
    }
}
