/*
 * Compose's ContentDataType (the autofill data type of a semantics node), an int value with value
 * equality (AutofillNodeUpdater hides a node of type 0 and reads values of types 1 and 2).
 */
package unnamed;

public class DataType {
    public final int value;

    public DataType(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataType && ((DataType) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ContentDataType(" + this.value + ")";
    }
}
