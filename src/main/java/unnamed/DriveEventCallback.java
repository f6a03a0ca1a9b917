/*
 * Carries a DriveRecord's outcome for one device back to the node that asked.
 */
package unnamed;

public final class DriveEventCallback implements Transform {
    public final DriveEventNode node;
    public final long deviceId;

    public DriveEventCallback(DriveEventNode node, long deviceId) {
        this.node = node;
        this.deviceId = deviceId;
    }

    @Override
    public Object invoke(Object result) {
        this.node.onDriveResult(this.deviceId, result);
        return Unit.INSTANCE;
    }
}
