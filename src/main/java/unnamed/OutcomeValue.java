/*
 * The exFAT editor's success outcome carrying a value (the name a create or move gave the entry).
 */
package unnamed;

public class OutcomeValue implements Outcome {
    public final String value;

    public OutcomeValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Value(value=" + this.value + ")";
    }
}
