/*
 * HFS+ volume names: stored as up to 255 UTF-16 units in the catalog; ':' is the path separator
 * of the Carbon APIs and is refused.
 */
package unnamed;

public final class HfsLabels {
    public static final LabelRules RULES = new LabelRules(255, ":");

    private HfsLabels() {
    }

    /** Why label cannot name an HFS+ volume, or null. */
    public static String labelError(String label, boolean allowEmpty) {
        return RULES.check(label, allowEmpty);
    }
}
