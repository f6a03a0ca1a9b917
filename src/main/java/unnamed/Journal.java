/*
 * The jbd2 journal's feature names (those JournalSuperblock knows).
 */
package unnamed;

import java.util.Map;

public final class Journal {
    public static final Map FEATURE_NAMES = JournalSuperblock.JOURNAL_OPTIONAL_FEATURE_NAMES;

    private Journal() {
    }
}
