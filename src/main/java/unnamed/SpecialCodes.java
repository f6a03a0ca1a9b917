/*
 * Shared constant set of three integer codes: 5, 15 and 133.
 */
package unnamed;

import java.util.Set;

public abstract class SpecialCodes {

    public static final Set codes = ArrayUtils.setOf(new Integer[]{5, 15, 133});
}
