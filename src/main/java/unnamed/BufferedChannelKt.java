/*
 * The buffered channel's file-level values (kotlinx.coroutines.channels BufferedChannelKt):
 * NULL_SEGMENT, the sentinel segment that belongs to no channel, and createSegment.
 */
package unnamed;

public final class BufferedChannelKt {
    public static final ChannelSegment NULL_SEGMENT = new ChannelSegment(-1L, null, null, 3);

    private BufferedChannelKt() {
    }

    public static ChannelSegment createSegment(long id, ChannelSegment previous) {
        return new ChannelSegment(id, previous, previous._channel, 0);
    }
}
