/*
 * A modifier node that hands device events to the composition's DriveRecord (DispatchTask kind
 * 19) and receives the outcome per device in onDriveResult.
 */
package unnamed;

public abstract class DriveEventNode extends Node2 {
    public abstract void onDriveResult(long deviceId, Object result);
}
