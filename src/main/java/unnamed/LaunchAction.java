/*
 * Callback that takes a Credential, sets loadingState to true and submits an UnlockTask to
 * dispatcher for the request's drive (its key) and requestId. The task gets an ActionRunner built
 * from the activity, the callbacks and both state holders.
 */
package unnamed;

import android.app.Activity;

public final class LaunchAction implements Transform
{
    public final UsbDriveManager dispatcher;
    public final FinishWindowsState request;
    public final int requestId;
    public final MutableValue loadingState;
    public final Activity activity;
    public final Action callbacks;
    public final MutableValue resultState;
    
    public LaunchAction(final UsbDriveManager dispatcher, final FinishWindowsState request, final int requestId, final MutableValue loadingState, final Activity activity, final Action callbacks, final MutableValue resultState) {
        super();
        this.dispatcher = dispatcher;
        this.request = request;
        this.requestId = requestId;
        this.loadingState = loadingState;
        this.activity = activity;
        this.callbacks = callbacks;
        this.resultState = resultState;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final Credential credential = (Credential)o;
        this.loadingState.setValue(Boolean.TRUE);
        final String target = this.request.key;
        final ActionRunner runner = new ActionRunner(this.activity, this.callbacks, this.loadingState, this.resultState, 6);
        this.dispatcher.submit(new UnlockTask(runner, this.dispatcher, target, this.requestId, credential));
        return NoResult.INSTANCE;
    }
}
