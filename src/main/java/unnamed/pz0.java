/*
 * Compose's InfiniteRepeatableSpec under its letter name (the spec of an infinite transition's
 * animation): an AnimSpec.
 */
package unnamed;

public interface pz0 extends AnimSpec {
}
