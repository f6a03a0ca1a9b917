/*
 * The value a finished window hands to its receiver (TaskRunner2 kind 6 passes it, with the
 * finish state, to the receiver's callback).
 */
package unnamed;

public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
