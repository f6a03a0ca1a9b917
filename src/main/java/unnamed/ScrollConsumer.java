/*
 * Takes a scroll delta and answers how much of it was consumed.
 */
package unnamed;

public interface ScrollConsumer {
    float consume(float delta);
}
