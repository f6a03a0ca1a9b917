/*
 * A fixed colour given to a ripple (the colour producer of a plain Color): payloadLength is the
 * packed colour.
 */
package unnamed;

public final class FixedLength {
    public final long payloadLength;

    public FixedLength(long payloadLength) {
        this.payloadLength = payloadLength;
    }
}
