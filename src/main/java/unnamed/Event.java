/*
 * A lifecycle event (AndroidX's Lifecycle.Event) under its long name: the constants are m81's, and m81 implements this interface.
 */
package unnamed;

public interface Event {
    m81 ON_CREATE = m81.ON_CREATE;
    m81 ON_START = m81.ON_START;
    m81 ON_RESUME = m81.ON_RESUME;
    m81 ON_PAUSE = m81.ON_PAUSE;
    m81 ON_STOP = m81.ON_STOP;
    m81 ON_DESTROY = m81.ON_DESTROY;
    m81 ON_ANY = m81.ON_ANY;

    int ordinal();

    String name();
}
