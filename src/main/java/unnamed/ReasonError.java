/*
 * The FAT writer's failure outcome carrying the failure's message.
 */
package unnamed;

public final class ReasonError implements Reason {
    public final String message;

    public ReasonError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        // Two errors are equal when their messages match by String.equals, and hashCode below
        // hashes the same message, so equal errors always share a hash code.
        return this == other || other instanceof ReasonError && this.message.equals(((ReasonError) other).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        // A message of "no space" prints as Error(message=no space).
        return "Error(message=" + this.message + ")";
    }
}
