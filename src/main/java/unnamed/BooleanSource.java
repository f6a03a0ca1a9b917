/*
 * A boolean read fresh each time (read gives a Boolean).
 */
package unnamed;

public interface BooleanSource {
    Object read();
}
