/*
 * A result item that pairs any value with the ResultMapper describing its type.
 */
package unnamed;

public final class ValueWrapper implements ResultItem {
    public final Object value;
    public final ResultMapper type;

    public ValueWrapper(Object value, ResultMapper type) {
        this.value = value;
        this.type = type;
    }
}
