/*
 * Signals an unsupported APFS feature; e.g. feature "volume" and reason "sealed" give the message
 * "APFS volume unsupported: sealed".
 */
package unnamed;

import java.io.IOException;

public final class UnsupportedFeatureException extends IOException {
    public final String feature;
    public final String reason;

    public UnsupportedFeatureException(String feature, String reason) {
        super("APFS " + feature + " unsupported: " + reason);
        this.feature = feature;
        this.reason = reason;
    }
}
