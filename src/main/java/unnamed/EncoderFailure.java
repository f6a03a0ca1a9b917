/*
 * A message that cannot be encoded: no encoder for its type (Firebase encoders' EncodingException).
 */
package unnamed;

public final class EncoderFailure extends RuntimeException {
    public EncoderFailure(String message) {
        super(message);
    }
}
