/*
 * A boxed int value class under the name its files give it: the semantics role of a toggle or
 * selectable (ComposeComponents: new FocusPolicy(1) / (3)) and the policy a focus node element
 * hands to its host node. Equal values are equal.
 */
package unnamed;

public final class FocusPolicy {
    public final int value;

    public FocusPolicy(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FocusPolicy && ((FocusPolicy) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "FocusPolicy(" + this.value + ')';
    }
}
