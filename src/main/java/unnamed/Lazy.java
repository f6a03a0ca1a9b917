/*
 * Kotlin's Lazy: a value computed on first getValue (LazyValue implements it).
 */
package unnamed;

public interface Lazy extends LazyInstance {
    Object getValue();
}
