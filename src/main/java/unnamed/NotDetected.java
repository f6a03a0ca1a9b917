/*
 * Probe outcome: the device holds no container of the probed kind (the magic is missing or the
 * device is too small).
 */
package unnamed;

public final class NotDetected implements ProbeResult {
    public static final NotDetected instance = new NotDetected();
    public static final NotDetected INSTANCE = instance;

    private NotDetected() {
    }

    @Override
    public String toString() {
        return "NotDetected";
    }
}
