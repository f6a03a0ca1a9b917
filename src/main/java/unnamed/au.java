/*
 * ColumnScopeInstance under its letter name: a is the column scope passed to column content.
 */
package unnamed;

public final class au implements ComposeScope {
    public static final au a = new au();

    private au() {
    }
}
