/*
 * Names HFS+ keeps for itself in the root folder (journal files, hard-link folders), shown as
 * reserved entries.
 */
package unnamed;

import java.util.Set;

public final class HfsNames {
    public static final Set reservedRootNames = ArrayUtils.toSet(new String[] {".journal", ".journal_info_block",
            ".HFS+ Private Directory Data\r", "\u0000\u0000\u0000\u0000HFS+ Private Data"});

    private HfsNames() {
    }
}
