/*
 * A named marker object compared by identity (kotlinx.coroutines' Symbol, j2), under the name
 * ViewUtils gives it (NO_OWNER).
 */
package unnamed;

public final class NamedSymbol extends j2 {
    public NamedSymbol(String name, int kind) {
        super(name, kind);
    }
}
