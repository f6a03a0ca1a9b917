/*
 * The scope a channel-flow block runs in (kotlinx.coroutines' ProducerScope as SuspendingHandler
 * takes it).
 */
package unnamed;

public interface HandlerScope extends ProducerScope {
}
