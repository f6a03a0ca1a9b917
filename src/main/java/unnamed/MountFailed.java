/*
 * Mount result: an NTFS volume that could not be mounted, with the reason.
 */
package unnamed;

public final class MountFailed implements MountResult {
    public final String message;

    public MountFailed(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MountFailed(message=" + this.message + ")";
    }
}
