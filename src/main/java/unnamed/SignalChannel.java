/*
 * A channel signals are offered to (the UI state holder's update channel): a Channel.
 */
package unnamed;

public class SignalChannel extends Channel {
    public SignalChannel(int capacity) {
        super(capacity);
    }
}
