/*
 * A flush (SYNCHRONIZE CACHE) that failed, with the device error. DeviceFailure2 is the one the
 * devices return.
 */
package unnamed;

public class FlushFailure implements FlushResult {
    public final CommandError error;

    public FlushFailure(CommandError error) {
        this.error = error;
    }
}
