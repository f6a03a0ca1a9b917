/*
 * Extended boot records: each is encoded like an MBR, so it has the MBR's sector sizes.
 */
package unnamed;

import java.util.Set;

public final class EbrLayout {
    public static final Set sectorSizes = qf.b1(new Integer[] {512, 1024, 2048, 4096});

    private EbrLayout() {
    }
}
