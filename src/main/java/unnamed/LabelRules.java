/*
 * What a volume label may hold: at most maxUnits UTF-16 units, none of the forbidden characters,
 * no control characters.
 */
package unnamed;

public final class LabelRules {
    public final int maxUnits;
    public final String forbidden;

    public LabelRules(int maxUnits, String forbidden) {
        this.maxUnits = maxUnits;
        this.forbidden = forbidden;
    }

    /** Why label breaks these rules, or null; an empty label is refused unless allowEmpty. */
    public final String check(String label, boolean allowEmpty) {
        if (label.isEmpty() && !allowEmpty) {
            return "the label is empty";
        }
        if (label.length() > this.maxUnits) {
            return "the label has " + label.length() + " characters, more than " + this.maxUnits;
        }
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            if (Character.isISOControl(c)) {
                return "control character at " + i;
            }
            if (this.forbidden.indexOf(c) >= 0) {
                return "character '" + c + "' is not allowed";
            }
        }
        return null;
    }
}
