/*
 * Compose's RowScopeInstance under its letter name: a is the receiver a row's children get
 * (fd1.RowScope, which implements this); a(weight) is Modifier.weight(weight).
 */
package unnamed;

public interface e72 extends RowScope {
    e72 a = fd1.RowScope.INSTANCE;

    /** Modifier.weight(weight) (fill): the child's share of the row's free width. */
    default uf1 a(float weight) {
        return rf1.a.c(new a61(weight, true));
    }
}
