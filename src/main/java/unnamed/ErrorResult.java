/*
 * A refused or failed document operation carrying the message shown to the user; equality and
 * hash follow the message.
 */
package unnamed;

public final class ErrorResult implements FsResult {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ErrorResult && this.message.equals(((ErrorResult) other).message));
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
