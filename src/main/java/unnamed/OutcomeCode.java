/*
 * The exFAT editor's failure outcome carrying the device error of a failed transfer.
 */
package unnamed;

public final class OutcomeCode implements Outcome {
    public final CommandError code;

    public OutcomeCode(CommandError code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "Code(code=" + this.code + ")";
    }
}
