/*
 * A provider that makes its value (Dagger's Factory): LazySingletonProvider wraps one so that its
 * get runs once.
 */
package unnamed;

public interface Factory extends Provider {
}
