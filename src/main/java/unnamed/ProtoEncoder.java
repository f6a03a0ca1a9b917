/*
 * An encoder for one message type of the event transport: encode writes the value's fields into
 * the given encoder context. The same contract as MessageEncoder, under the name the encoders use.
 */
package unnamed;

public interface ProtoEncoder extends MessageEncoder {
}
