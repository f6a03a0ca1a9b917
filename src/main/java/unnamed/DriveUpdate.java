/*
 * The coroutine a drive-event node launches for one device event: runs the DriveRecord's update
 * for the device with the callback.
 */
package unnamed;

/**
 * Runs one device event's update as a two-argument suspend lambda. invoke builds a fresh copy
 * through create, so each launch keeps its own label, and starts invokeSuspend. That calls the
 * DriveRecord's update once and then either finishes with Unit or hands back the suspended marker
 * until update resumes this continuation.
 */
public final class DriveUpdate extends SuspendLambda implements or0 {
    public final DriveEventNode node;
    public final long deviceId;
    public final DriveRecord drive;
    public final DriveEventCallback callback;
    private int label;

    public DriveUpdate(DriveEventNode node, long deviceId, DriveRecord drive, DriveEventCallback callback, Continuation2 completion) {
        super(2, completion);
        this.node = node;
        this.deviceId = deviceId;
        this.drive = drive;
        this.callback = callback;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object value) {
        return new DriveUpdate(this.node, this.deviceId, this.drive, this.callback, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DriveUpdate) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.label == 0) {
            // The label is set before update is called, so a later resume takes the second branch
            // and update is not started a second time.
            this.label = 1;
            Object outcome = this.drive.update(this.deviceId, this.callback, this);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
            return Unit.INSTANCE;
        }
        PlatformUtils.throwIfWrapped(result);
        return Unit.INSTANCE;
    }
}
