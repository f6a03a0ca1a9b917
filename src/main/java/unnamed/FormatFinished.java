/*
 * A format job that ran (to the end, or until a stage failed or was cancelled): the proof of what
 * it wrote and read back.
 */
package unnamed;

public final class FormatFinished implements FormatOutcome {
    public final FormatProof proof;

    public FormatFinished(FormatProof proof) {
        this.proof = proof;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FormatFinished && ((FormatFinished) o).proof.equals(this.proof);
    }

    @Override
    public final int hashCode() {
        return this.proof.hashCode();
    }

    @Override
    public final String toString() {
        return "FormatFinished(proof=" + this.proof + ")";
    }
}
