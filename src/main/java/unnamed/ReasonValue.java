/*
 * The FAT writer's success outcome carrying a value (the name a create or move gave the entry).
 */
package unnamed;

public class ReasonValue implements Reason {
    public final String value;

    public ReasonValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Value(value=" + this.value + ")";
    }
}
