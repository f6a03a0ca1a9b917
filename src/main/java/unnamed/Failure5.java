/*
 * ReadOutcome for a failed read that carries only its CommandError, printed as Failure(...);
 * equality and hash follow that error, which must not be null.
 */
package unnamed;

public final /* data */ class Failure5 implements ReadOutcome {
    public final CommandError error;

    public Failure5(CommandError error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Failure5) {
                Failure5 other = (Failure5) obj;
                if (!this.error.equals(other.error)) {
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
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return Formatter2.concat("Failure(error=", this.error, ")");
    }
}
