/*
 * Turns a two-argument Action2 call into a call to MainActivity.ShowContent. It passes the view
 * model, state, mode and two callbacks captured at construction, together with the Composer given
 * at call time.
 */
package unnamed;

import com.ralsafen.ntfsforge.MainActivity;

public final class ScanActionHandler implements Action2 {
    public final MainActivity activity;
    public final UsbDriveManager viewModel;
    public final FinishWindowsState scanner;
    public final ConvertMode callback;
    public final ActionCallback onSuccess;
    public final ActionCallback onFailure;

    public ScanActionHandler(MainActivity mainActivity, UsbDriveManager usbDriveManager, FinishWindowsState finishWindowsState, ConvertMode convertMode, ActionCallback actionCallback, ActionCallback actionCallback2, int i) {
        this.activity = mainActivity;
        this.viewModel = usbDriveManager;
        this.scanner = finishWindowsState;
        this.callback = convertMode;
        this.onSuccess = actionCallback;
        this.onFailure = actionCallback2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        MainActivity activity = this.activity;
        UsbDriveManager usbDriveManager = this.viewModel;
        FinishWindowsState finishWindowsState = this.scanner;
        ConvertMode convertMode = this.callback;
        ActionCallback actionCallback = this.onSuccess;
        ActionCallback actionCallback2 = this.onFailure;
        int initialValue = MainActivity.INITIAL_VALUE;
        // ShowContent's last argument is computed by ByteCodecUtils.toIndex from the constant 9,
        // so it does not depend on the call's arguments.
        int i = ByteCodecUtils.toIndex(9);
        activity.ShowContent(usbDriveManager, finishWindowsState, convertMode, actionCallback, actionCallback2, composer, i);
        // Always returns Unit.INSTANCE, so the caller gets no result from the content call.
        return Unit.INSTANCE;
    }
}
