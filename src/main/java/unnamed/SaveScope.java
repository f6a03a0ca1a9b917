/*
 * The scope a Saver saves in (Compose's SaverScope): canBeSaved tells whether a value can go into
 * the saved state as it is.
 */
package unnamed;

public interface SaveScope {
    boolean canBeSaved(Object value);
}
