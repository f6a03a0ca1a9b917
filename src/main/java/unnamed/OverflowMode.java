/*
 * What a shared flow does when its buffer is full (kotlinx.coroutines' BufferOverflow as the
 * ring-buffered flows name it): SUSPEND (here: refuse the value), DROP_OLDEST, DROP_LATEST.
 */
package unnamed;

public enum OverflowMode {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
