/*
 * An autofill content data type (a DataType) under the name EqualityPolicy's constants use.
 */
package unnamed;

public final class ChannelSelector extends DataType {
    public ChannelSelector(int value) {
        super(value);
    }
}
