/*
 * Kotlin's Lazy under its letter name, as SynchronizedLazy implements it.
 */
package unnamed;

public interface c61 extends Lazy {
}
