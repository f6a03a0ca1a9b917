/*
 * The NTFS probe found an NTFS boot sector but could not read the volume: the reason.
 */
package unnamed;

public final class ProbeFailed {
    public final String message;

    public ProbeFailed(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ProbeFailed(message=" + this.message + ")";
    }
}
