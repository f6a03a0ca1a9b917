/*
 * Value naming the stage at which a write failed together with its sector-count error. Both fields
 * are used in equality, hashing and the text form.
 */
package unnamed;

public final class WriteFailure {
    public final CommandError error;
    public final String stage;

    public WriteFailure(String stage, CommandError error) {
        this.stage = stage;
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WriteFailure)) {
            return false;
        }
        WriteFailure writeFailure = (WriteFailure) obj;
        // Both fields are dereferenced directly, so a null stage or error throws here and in
        // hashCode.
        return this.stage.equals(writeFailure.stage) && this.error.equals(writeFailure.error);
    }

    public final int hashCode() {
        return this.error.hashCode() + (this.stage.hashCode() * 31);
    }

    public final String toString() {
        return "WriteFailed(stage=" + this.stage + ", error=" + this.error + ")";
    }
}
