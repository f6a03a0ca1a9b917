/*
 * What the unlock dialog was opened for: the drive (target, its key) whose volume is to be
 * unlocked.
 */
package unnamed;

public final class LaunchRequest {
    public final String target;

    public LaunchRequest(String target) {
        this.target = target;
    }
}
