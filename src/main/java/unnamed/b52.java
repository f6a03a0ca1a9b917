/*
 * Compose's Font under its letter name: b is its weight. FontEntry extends it.
 */
package unnamed;

public abstract class b52 {
    public final np0 b;

    protected b52(np0 weight) {
        this.b = weight;
    }
}
