/*
 * A boxed default int (Defaults.value holds Defaults.DEFAULT_VALUE, 0).
 */
package unnamed;

public final class DefaultValue {
    public final int value;

    public DefaultValue(int value) {
        this.value = value;
    }
}
