/*
 * Outcome of the FAT16 formatter when a device write or flush failed: the stage being written and the device error.
 */
package unnamed;

public final class Fat16WriteFailure {
    public final String stage;
    public final CommandError error;

    public Fat16WriteFailure(String stage, CommandError error) {
        this.stage = stage;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat16WriteFailure)) return false;
        Fat16WriteFailure o = (Fat16WriteFailure) other;
        return java.util.Objects.equals(stage, o.stage) && java.util.Objects.equals(error, o.error);
    }

    @Override
    public int hashCode() {
        int h = java.util.Objects.hashCode(stage);
        h = h * 31 + java.util.Objects.hashCode(error);
        return h;
    }

    @Override
    public String toString() {
        return "WriteFailed(stage=" + stage + ", error=" + error + ")";
    }
}
