/*
 * Records which stage of a write failed and the CommandError behind it, printed as
 * WriteFailed(...).
 */
package unnamed;

public final /* data */ class WriteFailed2 {
    public final String stage;
    public final CommandError error;

    public WriteFailed2(String stage, CommandError error) {
        this.stage = stage;
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WriteFailed2) {
                WriteFailed2 other = (WriteFailed2) obj;
                // Both fields are compared with equals, so neither may be null.
                if (!this.stage.equals(other.stage) || !this.error.equals(other.error)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // stage hash times 31 plus error hash, matching the fields compared in equals.
        return this.error.hashCode() + (this.stage.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "WriteFailed(stage=" + this.stage + ", error=" + this.error + ")";
    }
}
