/*
 * A lifecycle event (AndroidX's Lifecycle.Event) under its letter name.
 */
package unnamed;

public enum m81 implements Event {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
