/*
 * Value naming the stage at which a write failed together with its sector-count error. Both fields
 * are used in equality, hashing and the text form.
 */
package unnamed;

public final class WriteFailure extends FileOpFailure {
    public final CommandError error;
    public final String stage;
    /** stage and error under the format writers' names: where the write failed, and why. */
    public final String where;
    public final CommandError cause;

    /** For a document write: the bytes written before it stopped, and whether it failed while finishing. */
    public final long bytesWritten;
    public final boolean atFinish;

    public WriteFailure(String stage, CommandError error) {
        super(stage + ": " + error);
        this.bytesWritten = 0L;
        this.atFinish = false;
        this.stage = stage;
        this.error = error;
        this.where = stage;
        this.cause = error;
    }

    /** A document write that stopped after bytesWritten bytes with the message. */
    public WriteFailure(long bytesWritten, String message, boolean atFinish) {
        super(message);
        this.bytesWritten = bytesWritten;
        this.atFinish = atFinish;
        this.stage = "write";
        this.error = null;
        this.where = this.stage;
        this.cause = null;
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
        return this.stage.equals(writeFailure.stage) && java.util.Objects.equals(this.error, writeFailure.error) && java.util.Objects.equals(this.message, writeFailure.message);
    }

    public final int hashCode() {
        return java.util.Objects.hashCode(this.error) + (this.stage.hashCode() * 31);
    }

    public final String toString() {
        return "WriteFailed(stage=" + this.stage + ", error=" + this.error + ")";
    }
}
