/*
 * Names of the JBD2 read-only-compatible feature bits (superblock word at offset 44): none is
 * defined, so every set bit is reported by its hex value.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class IncompatFeatures {
    public static final Map INCOMPATIBLE_FEATURE_NAMES = Collections.emptyMap();

    private IncompatFeatures() {
    }
}
