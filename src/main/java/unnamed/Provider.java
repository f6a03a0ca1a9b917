/*
 * Supplies a value on each get (a dependency provider): a fixed instance, a lazily made singleton,
 * or a fresh object, as the implementation decides.
 */
package unnamed;

public interface Provider {
    Object get();
}
