/*
 * CompositionKeys (the UI host's composition locals) under its letter name: rw.h, rw.n, ... are
 * the same locals.
 */
package unnamed;

public final class rw extends CompositionKeys {
    private rw() {
    }
}
