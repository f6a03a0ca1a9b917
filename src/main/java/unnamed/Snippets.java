/*
 * Static pieces of the compiled Layout sequence UiUtils.kt reaches under this name.
 */
package unnamed;

public final class Snippets {
    private Snippets() {
    }

    /**
     * The composite-key-hash update (the caller has checked that it is due): remembers hash and
     * applies setter(node, value).
     */
    public static void applyKeyHash(int hash, Composer composer, int value, Object setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
