/*
 * A clock of the event transport, read in milliseconds (wall time or time since boot).
 */
package unnamed;

public interface TimeSource {
    long getTime();

    default long now() {
        return getTime();
    }
}
