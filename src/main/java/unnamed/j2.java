/*
 * A named marker object under its letter name (kotlinx.coroutines' Symbol): compared by identity,
 * printed as its name. kind is the R8 merge kind (1 = symbol).
 */
package unnamed;

public class j2 {
    public final String name;
    public final int kind;

    public j2(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + this.name + ">";
    }
}
