/*
 * What a flow's buffer does when it is full (kotlinx.coroutines' BufferOverflow): SUSPEND the
 * producer, DROP_OLDEST or DROP_LATEST value.
 */
package unnamed;

public enum ChannelOptions {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
