/*
 * A channel under the name the composition host uses (kotlinx.coroutines' Channel): a
 * MessageChannel.
 */
package unnamed;

public class Channel extends MessageChannel {
    public Channel(int capacity) {
        super(capacity);
    }
}
