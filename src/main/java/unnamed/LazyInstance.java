/*
 * What Kotlin's lazy(mode, initializer) returns: a value computed on the first getValue. Lazy
 * (and so SynchronizedLazy, LazyValue, UnsafeLazy) is one.
 */
package unnamed;

public interface LazyInstance {
    Object getValue();
}
