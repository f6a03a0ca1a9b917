/*
 * The main screen's drive list under the name MainScreenContent calls: render hands its callbacks,
 * in the same order, to ComposeScreens.driveListScreen (the drive list screen), turning the
 * long-named one-argument callbacks into the letter-named function type that screen takes.
 */
package unnamed;

import java.util.ArrayList;

public final class MainScreen {
    private MainScreen() {
    }

    public static void render(ArrayList drives, ActionCallback onRefresh, Transform onOpenDrive, Action2 onDriveAction,
            Transform onFormat, Transform onEject, Transform onConvert, Transform onDetails, ActionCallback onUnlock,
            uf1 modifier, OwnershipState ownership, ActionCallback onSettings, Action2 onRootAction, Transform onSelect,
            Transform onRemove, Composer composer, int changed) {
        ComposeScreens.driveListScreen(drives, onRefresh, function(onOpenDrive), onDriveAction, function(onFormat),
                function(onEject), function(onConvert), function(onDetails), onUnlock,
                modifier != null ? modifier : rf1.a, ownership, onSettings, onRootAction, function(onSelect),
                function(onRemove), composer, changed);
    }

    /** transform as a kr0 (the letter-named Function1), or null for null. */
    static kr0 function(Transform transform) {
        if (transform == null) {
            return null;
        }
        if (transform instanceof kr0) {
            return (kr0) transform;
        }
        return new Adapter(transform);
    }

    /** A kr0 calling a Transform; two adapters of the same transform are equal. */
    static final class Adapter implements kr0 {
        final Transform transform;

        Adapter(Transform transform) {
            this.transform = transform;
        }

        @Override
        public Object invoke(Object arg) {
            return this.transform.invoke(arg);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Adapter && ((Adapter) other).transform.equals(this.transform);
        }

        @Override
        public int hashCode() {
            return this.transform.hashCode();
        }
    }
}
