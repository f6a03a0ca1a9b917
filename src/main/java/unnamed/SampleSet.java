/*
 * Colour stops of a gradient: the packed value passed through (j), the colours (Bits) and their
 * positions (Float), in pair order.
 */
package unnamed;

import java.util.List;

public final class SampleSet {
    public final long value;
    public final List colors;
    public final List stops;

    public SampleSet(long value, List colors, List stops) {
        this.value = value;
        this.colors = colors;
        this.stops = stops;
    }

    @Override
    public String toString() {
        return "SampleSet(value=" + this.value + ", colors=" + this.colors + ", stops=" + this.stops + ")";
    }
}
