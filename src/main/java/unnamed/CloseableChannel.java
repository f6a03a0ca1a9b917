/*
 * Closeable2 that creates a MessageChannel with ByteWriter.createChannel(0, 7, null); close posts
 * ur2.a onto that channel.
 */
package unnamed;

public final class CloseableChannel implements Closeable2 {
    public final ChannelSource source;
    public final MessageChannel channel;

    public CloseableChannel(ChannelSource source) {
        this.source = source;
        this.channel = ByteWriter.createChannel(0, 7, null);
    }

    @Override
    public final void close() {
        channel.post(ur2.a);
    }
}
