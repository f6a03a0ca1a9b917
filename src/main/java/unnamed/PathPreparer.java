/*
 * Callback that takes a string argument, builds an ActionDispatcher2 from it together with the
 * activity and the path list through StorageUtilsKt.createVisibilityState, and schedules a
 * MountTask on the UsbDriveManager's executor. That task gets the dispatcher, the manager and the
 * string. The mode chosen at construction only sets the MountTask's last argument: 0 for mode 0
 * and 1 for any other mode. Every call returns Unit.
 */
package unnamed;

import com.ralsafen.ntfsforge.MainActivity;

import java.util.ArrayList;

public class PathPreparer implements Transform {
    public final int mode;
    public final UsbDriveManager emitter;
    public final MainActivity activity;
    public final ArrayList paths;

    public PathPreparer(UsbDriveManager emitter, MainActivity activity, ArrayList paths, int mode) {
        this.mode = mode;
        this.emitter = emitter;
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ArrayList paths = this.paths;
        MainActivity activity = this.activity;
        UsbDriveManager emitter2 = this.emitter;
        String str = (String) obj;
        switch (i) {
            case 0:
                int i2 = MainActivity.initMarker;
                // A null argument throws NullPointerException here, before any dispatcher is built
                // or any task is scheduled.
                str.getClass();
                ActionDispatcher2 createVisibilityState = StorageUtilsKt.createVisibilityState(activity, paths, str);
                emitter2.runOnExecutor(new MountTask(createVisibilityState, emitter2, str, 0));
                return unit;
            default:
                int i3 = MainActivity.initMarker;
                str.getClass();
                ActionDispatcher2 createVisibilityState2 = StorageUtilsKt.createVisibilityState(activity, paths, str);
                emitter2.runOnExecutor(new MountTask(createVisibilityState2, emitter2, str, 1));
                return unit;
        }
    }
}
