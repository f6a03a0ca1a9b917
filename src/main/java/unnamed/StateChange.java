/*
 * A channel as animateValueAsState uses it (its target channel): apply(value) offers the new
 * target (trySend). createChannel makes every channel one of these, the bottom of MessageChannel
 * <- Channel <- SignalChannel <- StateChange.
 */
package unnamed;

public class StateChange extends SignalChannel {
    public StateChange(int capacity) {
        super(capacity);
    }

    public Object apply(Object value) {
        return trySend(value);
    }
}
