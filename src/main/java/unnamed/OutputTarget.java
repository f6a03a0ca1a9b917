/*
 * Where an encoder's output goes when nothing is buffered on the way: flushing it has nothing to
 * push.
 */
package unnamed;

public interface OutputTarget {
}
