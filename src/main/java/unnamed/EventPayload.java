/*
 * The payload of a transport event: the encoded message bytes.
 */
package unnamed;

public interface EventPayload {
    byte[] toByteArray();
}
