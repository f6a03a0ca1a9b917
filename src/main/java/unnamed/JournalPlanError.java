/*
 * The journal cannot be laid in the geometry, with the reason.
 */
package unnamed;

public final class JournalPlanError implements JournalPlan {
    public final String message;

    public JournalPlanError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "JournalPlanError(message=" + this.message + ")";
    }
}
