/*
 * An ext layout that cannot be built, with the planner's reason text.
 */
package unnamed;

public final class ExtLayoutReason implements InvalidFilesystemParameters {
    public final String reason;

    public ExtLayoutReason(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ExtLayoutReason && this.reason.equals(((ExtLayoutReason) other).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return this.reason;
    }
}
