/*
 * A format job that ended: its title, the outcome the formatter returned (FormatFinished with the
 * proof, or FormatError) and the conversion target. Value equality over all three.
 */
package unnamed;

import java.util.Objects;

public final class FinishedState implements ConvertStatus {
    public final String title;
    public final FormatOutcome outcome;
    public final ConvertMode drive;

    public FinishedState(String title, FormatOutcome outcome, ConvertMode drive) {
        this.title = title;
        this.outcome = outcome;
        this.drive = drive;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishedState)) {
            return false;
        }
        FinishedState other = (FinishedState) obj;
        return Objects.equals(title, other.title) && Objects.equals(outcome, other.outcome) && drive == other.drive;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, outcome, drive);
    }

    @Override
    public String toString() {
        return "Finished(title=" + title + ", outcome=" + outcome + ", drive=" + drive + ")";
    }
}
