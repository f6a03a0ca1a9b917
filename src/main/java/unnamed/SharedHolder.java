/*
 * Holds one shared NumberedKey, built with argument 2, for callers to reuse.
 */
package unnamed;

public final class SharedHolder {
    public static final NumberedKey DEFAULT_INSTANCE = new NumberedKey(2);
}
