/*
 * Compose's Font under its letter name: b is its weight. FontEntry extends it.
 */
package unnamed;

public abstract class b52 {
    public final FontWeight b;

    protected b52(FontWeight weight) {
        this.b = weight;
    }
}
