/*
 * Compose's RowScopeInstance under its letter name: a is the receiver a row's children get (the
 * letter-named code passes it to its row content); a(weight) is Modifier.weight(weight) (fill) and
 * weight(modifier, weight, fill) is fd1.RowScope's.
 */
package unnamed;

public final class e72 implements RowScope {
    public static final e72 a = new e72();

    private e72() {
    }

    public uf1 a(float weight) {
        return rf1.a.c(new a61(weight, true));
    }

    public uf1 weight(uf1 modifier, float weight, boolean fill) {
        return fd1.RowScope.INSTANCE.weight(modifier, weight, fill);
    }
}
