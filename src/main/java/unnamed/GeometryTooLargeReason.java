/*
 * ExFatError that carries a text reason; two instances are equal when their reason strings are
 * equal, and the hash follows the same string.
 */
package unnamed;

public final class GeometryTooLargeReason implements ExFatError {

    public final String reason;

    public GeometryTooLargeReason(String str) {
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GeometryTooLargeReason) {
                return this.reason.equals(((GeometryTooLargeReason) obj).reason);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // Printed under the name GeometryTooLargeToFormat together with the reason.
        return CommonUtils.surround("GeometryTooLargeToFormat(reason=", this.reason, ")");
    }
}
