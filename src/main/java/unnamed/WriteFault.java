/*
 * A failed block write: the stage that failed and the device error.
 */
package unnamed;

public final class WriteFault {
    public final String stage;
    public final CommandError error;

    public WriteFault(String stage, CommandError error) {
        this.stage = stage;
        this.error = error;
    }

    @Override
    public String toString() {
        return "WriteFault(stage=" + this.stage + ", error=" + this.error + ")";
    }
}
