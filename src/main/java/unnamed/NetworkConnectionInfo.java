/*
 * Immutable value pairing a network type with a mobile subtype, either of which may be null.
 * equals, hashCode and toString all handle null fields explicitly.
 */
package unnamed;

/**
 * Implementation of {@link ConnectionInfo}.
 */
public final class NetworkConnectionInfo extends ConnectionInfo {

    public final NetworkType networkType;

    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(
            NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConnectionInfo) {
            ConnectionInfo that = (ConnectionInfo) obj;
            // Two nulls count as equal, and a null never matches a non-null value.
            if (this.networkType == null
                    ? ((NetworkConnectionInfo) that).networkType == null
                    : this.networkType.equals(((NetworkConnectionInfo) that).networkType)) {
                if (this.mobileSubtype == null
                        ? ((NetworkConnectionInfo) that).mobileSubtype == null
                        : this.mobileSubtype.equals(((NetworkConnectionInfo) that).mobileSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, then for each field multiplies by 1000003 and XORs in the field's
        // hash, using 0 for null. With both fields null the result is 1000003 × 1000003 in
        // wrapping int arithmetic.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (networkType == null) ? 0 : this.networkType.hashCode();
        h$ *= 1000003;
        h$ ^= (mobileSubtype == null) ? 0 : this.mobileSubtype.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{"
                + "networkType=" + networkType + ", "
                + "mobileSubtype=" + mobileSubtype
                + "}";
    }

}
