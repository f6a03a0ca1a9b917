/*
 * Saves a value into something a Bundle can hold and restores it (Compose's Saver): save gets the
 * scope that tells which values can be saved; restore turns the saved form back into the value
 * (null when it cannot).
 */
package unnamed;

public interface StateSaver {
    Object save(SaveScope scope, Object value);

    Object restore(Object saved);
}
