/*
 * Feeds events to a TransferListener, choosing the branch by the kind set at construction. Every
 * branch returns Unit.INSTANCE.
 */
package unnamed;

public final class ActionConsumer implements Transform {

    public final TransferListener sink;
    public final int kind;

    public ActionConsumer(TransferListener listener, int kind) {
        this.kind = kind;
        this.sink = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TransferListener listener = this.sink;
        switch (this.kind) {
            case 0:
                ChunkEvent event = (ChunkEvent) obj;
                // Kind 0 forwards the chunk's value together with the shared constant
                // sizeSeventeen.
                listener.onChunk(event.value, GoogleSignatureChecker.sizeSeventeen);
                return unit;
            case 1:
                HandleState session = (HandleState) obj;
                // The other kinds seek the listener to the handle's length from getLengthOrZero
                // and only then release the handle, so the length is read while the handle is
                // still held.
                long length = SettingsUiHelpers.getLengthOrZero(session, false);
                listener.seek(length);
                session.release();
                return unit;
            default:
                HandleState handle = (HandleState) obj;
                listener.seek(SettingsUiHelpers.getLengthOrZero(handle, false));
                handle.release();
                return unit;
        }
    }
}
