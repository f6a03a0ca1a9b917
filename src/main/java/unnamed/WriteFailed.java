/*
 * Write outcome carrying the stage name and the CommandError of a failed write, with value
 * equality over both fields.
 */
package unnamed;

public final class WriteFailed implements WriteOutcome {
    public final String stage;
    public final CommandError error;

    public WriteFailed(String str, CommandError commandError) {
        // A null stage throws NullPointerException; error is not checked here, but equals and
        // hashCode dereference it.
        str.getClass();
        this.stage = str;
        this.error = commandError;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WriteFailed)) {
            return false;
        }
        WriteFailed writeFailed = (WriteFailed) other;
        if (Objects2.equal(this.stage, writeFailed.stage) && this.error.equals(writeFailed.error)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The usual 31-based combination: stage hash times 31 plus error hash.
        return this.error.hashCode() + (this.stage.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "WriteFailed(stage=" + this.stage + ", error=" + this.error + ")";
    }
}
