/*
 * A named marker object (kotlinx.coroutines' Symbol, j2) under the name the merged helpers use.
 */
package unnamed;

public final class Symbol extends j2 {
    public Symbol(String name, int kind) {
        super(name, kind);
    }
}
