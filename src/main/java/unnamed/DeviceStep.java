/*
 * A device step of the GPT preset formatter: the token the formatter builds and hands to its
 * FormatEngine (kind tells the steps apart).
 */
package unnamed;

public final class DeviceStep {
    public final int kind;

    public DeviceStep(int kind) {
        this.kind = kind;
    }
}
