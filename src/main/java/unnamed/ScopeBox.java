/*
 * The scope a BlockLambda runs on: it carries the device whose block queue the lambda feeds.
 */
package unnamed;

public final class ScopeBox {
    public final DeviceHolder device;

    public ScopeBox(DeviceHolder device) {
        this.device = device;
    }
}
