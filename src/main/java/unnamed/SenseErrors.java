/*
 * The USB open failure with no more specific cause (the device gave no usable capacity): the
 * SenseKey a drive open reports as "unknown", the only one whose failure is flagged as unknown.
 */
package unnamed;

public final class SenseErrors implements SenseKey {
    public static final SenseErrors UNKNOWN = new SenseErrors();

    private SenseErrors() {
    }

    @Override
    public String toString() {
        return "unknown";
    }
}
