/*
 * Where a broadcast handler sends the work an event calls for (run in order with the receiver's
 * other work).
 */
package unnamed;

public interface EventSink {
    Object send(Object work);
}
