/*
 * The divider a context menu puts between groups of items (DEFAULT is the standard one).
 */
package unnamed;

public final class Dividers {
    public static final Dividers DEFAULT = new Dividers();

    private Dividers() {
    }

    @Override
    public String toString() {
        return "Divider";
    }
}
