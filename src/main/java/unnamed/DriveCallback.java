/*
 * Bound reference to a drive-manager method taking the DriveInfo. Kind 5 is
 * UsbDriveManager.requestPermission, the drive cache's notifier for drives that wait for USB
 * permission.
 */
package unnamed;

public final class DriveCallback implements DriveNotifier {
    public final int kind;
    public final Object target;

    public DriveCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object drive) {
        switch (this.kind) {
            case 5:
                ((UsbDriveManager) this.target).requestPermission((DriveInfo) drive);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DriveCallback kind " + this.kind);
        }
    }
}
