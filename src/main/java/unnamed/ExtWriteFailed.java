/*
 * An ext4 format write that failed: the stage being written (a label such as "inode table 3") and
 * the device's error.
 */
package unnamed;

public final class ExtWriteFailed implements BlockResult {
    public final String stage;
    public final CommandError error;

    public ExtWriteFailed(String stage, CommandError error) {
        stage.getClass();
        this.stage = stage;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtWriteFailed)) {
            return false;
        }
        ExtWriteFailed that = (ExtWriteFailed) other;
        return this.stage.equals(that.stage) && Objects2.equal(this.error, that.error);
    }

    @Override
    public final int hashCode() {
        return this.stage.hashCode() * 31 + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final String toString() {
        return "ExtWriteFailed(stage=" + this.stage + ", error=" + this.error + ")";
    }
}
