/*
 * A continuation under another name: a Continuation.
 */
package unnamed;

public interface Continuation2 extends Continuation {
}
