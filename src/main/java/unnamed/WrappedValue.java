/*
 * A value wrapped for a callback (TaskRunner3 kind 5 unwraps it and passes value on).
 */
package unnamed;

public final class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
