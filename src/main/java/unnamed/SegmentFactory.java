/*
 * Shared function reference that creates a ChannelSegment from an id and the previous segment. The
 * new segment inherits the previous segment's channel.
 */
package unnamed;

import java.util.Objects;

public final class SegmentFactory extends FunctionReferenceBase implements Action2 {
    /**
     * Reflective descriptor of a two-argument function reference, exposed as one shared instance.
     */
    public static final SegmentFactory CREATE_SEGMENT = new SegmentFactory(2, BufferedChannelKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        ChannelSegment previous = (ChannelSegment) obj2;
        ChannelSegment channelSegment = BufferedChannelKt.NULL_SEGMENT;
        // Objects.requireNonNull throws if previous has no channel, so previous must be a segment
        // that already belongs to a channel. The new segment starts with 0 as its last argument.
        return new ChannelSegment(longValue, previous, Objects.requireNonNull(previous._channel), 0);
    }

    public SegmentFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
