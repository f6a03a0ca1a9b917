/*
 * Immutable record of one conversion outcome with value equality, hashing and a readable form. The
 * constructor resolves optional arguments from a bit mask before storing anything.
 */
package unnamed;

import java.util.List;

public class ConvertOutcome implements ConvertStatus {
    public final String key;
    public final ConversionStatus verdict;
    public final List checks;
    /**
     * May be null, either passed in or forced by the defaults mask.
     */
    public final ConvertStage failedStage;
    public final List notes;
    public final boolean writeProtected;
    public final ConvertMode target;

    public ConvertOutcome(final String key, final ConversionStatus verdict, final List checks, final ConvertStage failedStage, final List notes, final boolean writeProtected, final ConvertMode target, final int defaults) {
        // Each set bit in defaults replaces the matching argument with its default value.
        final List resolvedChecks = (defaults & 4) != 0 ? EmptyListValue.instance : checks;
        // target must be non-null; getClass throws NullPointerException before any field is
        // assigned.
        target.getClass();
        // Only bits 4, 8 and 0x20 are read here. For example, defaults 0x0C makes checks the
        // shared empty list and failedStage null, while writeProtected keeps its argument.
        final ConvertStage resolvedStage = (defaults & 8) != 0 ? null : failedStage;
        final boolean resolvedWriteProtected = (defaults & 0x20) != 0 ? false : writeProtected;
        this.key = key;
        this.verdict = verdict;
        this.checks = resolvedChecks;
        this.failedStage = resolvedStage;
        this.notes = notes;
        this.writeProtected = resolvedWriteProtected;
        this.target = target;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConvertOutcome)) {
            return false;
        }
        final ConvertOutcome convertOutcome = (ConvertOutcome)o;
        // verdict, failedStage and target are compared by identity; key, checks and notes go
        // through areEqual.
        return Objects2.areEqual(this.key, convertOutcome.key) && this.verdict == convertOutcome.verdict && Objects2.areEqual(this.checks, convertOutcome.checks) && this.failedStage == convertOutcome.failedStage && Objects2.areEqual(this.notes, convertOutcome.notes) && this.writeProtected == convertOutcome.writeProtected && this.target == convertOutcome.target;
    }

    @Override
    public final int hashCode() {
        // failedStage is the only field with a null branch, counting as 0; key, verdict and target
        // are dereferenced directly and must be non-null.
        int hashCode = (this.key.hashCode() * 31 + this.verdict.hashCode()) * 31;
        hashCode = Strings.hashStep(this.checks, hashCode, 31);
        final ConvertStage failedStage = this.failedStage;
        return this.target.hashCode() + Formatter2.hashBoolean(Strings.hashStep(this.notes, (hashCode + ((failedStage == null) ? 0 : failedStage.hashCode())) * 31, 31), 31, this.writeProtected);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ConvertOutcome(key=");
        sb.append(this.key);
        sb.append(", verdict=");
        sb.append(this.verdict);
        sb.append(", checks=");
        sb.append(this.checks);
        sb.append(", failedStage=");
        sb.append(this.failedStage);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", writeProtected=");
        sb.append(this.writeProtected);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(")");
        return sb.toString();
    }
}
