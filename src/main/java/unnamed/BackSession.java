/*
 * One back gesture from one input: callbackChannel carries its progress events (BackProgressEvent)
 * to the handler collecting them; cancelling it ends the gesture.
 */
package unnamed;

public final class BackSession {
    public final int inputId;
    public final MessageChannel callbackChannel = new MessageChannel(MessageChannel.UNLIMITED);

    public BackSession(int inputId) {
        this.inputId = inputId;
    }
}
