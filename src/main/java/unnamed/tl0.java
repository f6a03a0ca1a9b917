/*
 * A draw style under its letter name (Compose's DrawStyle): a is Fill, the style that fills the
 * shape (it has no stroke width, so the draw scope fills with it).
 */
package unnamed;

public class tl0 {
    public static final tl0 a = new tl0();

    protected tl0() {
    }

    @Override
    public String toString() {
        return "Fill";
    }
}
