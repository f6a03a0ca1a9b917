/*
 * How a span's text is coloured (Compose's TextForegroundStyle): a solid colour, whose packed
 * Color long value() gives (ColorCodec.Unspecified when the span sets no colour).
 */
package unnamed;

public final class SpanBrush {
    public final long color;

    public SpanBrush(long color) {
        this.color = color;
    }

    public long value() {
        return this.color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpanBrush && ((SpanBrush) other).color == this.color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.color);
    }
}
