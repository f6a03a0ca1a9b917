/*
 * What cutting a file to zero length did: it was already empty (UNCHANGED, also named NONE), or
 * its clusters were freed (TRUNCATED).
 */
package unnamed;

public final class TruncateResult {
    public static final TruncateResult UNCHANGED = new TruncateResult("UNCHANGED");
    public static final TruncateResult NONE = UNCHANGED;
    public static final TruncateResult TRUNCATED = new TruncateResult("TRUNCATED");

    public final String name;

    private TruncateResult(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
