/*
 * The call the volume manager runs under a volume's lock (kind 7): the action gets the volume and
 * the parsed document id. A volume unmounted while the caller waited for its lock gives a failure.
 */
package unnamed;

public final class LockedCall implements ActionCallback {
    public final MountedVolume volume;
    public final Action2 action;
    public final DocumentId documentId;
    public final int kind;

    public LockedCall(MountedVolume volume, Action2 action, DocumentId documentId, int kind) {
        this.volume = volume;
        this.action = action;
        this.documentId = documentId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (!this.volume.mounted) {
            return new VolumeFailure(Messages.join("volume ", this.volume.volumeKey, " is not mounted"));
        }
        return this.action.invoke(this.volume, this.documentId);
    }
}
