/*
 * A bound reference to a no-argument method (Kotlin's FunctionReferenceImpl for a Function0), as
 * the drive manager and the main screen build them: index 7 is UsbDriveManager.askAgain, 10
 * UsbDriveManager.changed (the volume cache's change signal), 8 MainActivity.askForWriteNotice.
 * Equal references (same target and method) compare equal, so remembered callbacks stay stable.
 */
package unnamed;

import com.ralsafen.ntfsforge.MainActivity;

public final class v4 extends BoundCallable implements ChangeSignal {
    public final int index;

    public v4(int arity, Object target, Class type, String name, String signature, int flags, int flags2, int index) {
        super(arity, target, type, name, signature, flags, flags2);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 7:
                ((UsbDriveManager) this.target).askAgain();
                break;
            case 8:
                ((MainActivity) this.target).askForWriteNotice();
                break;
            default:
                ((UsbDriveManager) this.target).changed();
                break;
        }
        return Unit.INSTANCE;
    }
}
