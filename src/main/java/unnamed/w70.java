/*
 * A drive card button's click (zq0) under its letter name, by kind, routed to the drive list's
 * callbacks (DriveListCallbacks) with the drive's key:
 * 1 Eject - onFormat (release the drive);
 * 2 Turn on writing - onDetails (ask for the write notice of the drive);
 * 3 Finish in Windows - onSelect (the drive's message dialog);
 * 4 Write anyway - onRemove (the drive's warning dialog);
 * 11 Open in Files - openInFiles with the root id of the drive's first volume (the card's d).
 */
package unnamed;

public final class w70 implements zq0 {
    public final DriveCallbacks callbacks;
    public final FinishWindowsState vol;
    public final int kind;

    public w70(DriveCallbacks callbacks, FinishWindowsState vol, int kind) {
        this.callbacks = callbacks;
        this.vol = vol;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String key = this.vol.key;
        switch (this.kind) {
            case 11:
                this.callbacks.openInFiles(this.vol.d.isEmpty() ? key : (String) this.vol.d.get(0));
                return Unit.INSTANCE;
            case 1:
                ((DriveListCallbacks) this.callbacks).onFormat.invoke(key);
                return Unit.INSTANCE;
            case 2:
                ((DriveListCallbacks) this.callbacks).onDetails.invoke(key);
                return Unit.INSTANCE;
            case 3:
                ((DriveListCallbacks) this.callbacks).onSelect.invoke(key);
                return Unit.INSTANCE;
            case 4:
                ((DriveListCallbacks) this.callbacks).onRemove.invoke(key);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("drive card action kind " + this.kind);
        }
    }
}
