/*
 * One entry of a toString helper's value list (Guava's MoreObjects.ToStringHelper.ValueHolder):
 * its value and the next entry. CryptoHolder's toString helper (mode 9) starts with an empty head
 * entry whose next is the first value.
 */
package unnamed;

public final class ToStringValueHolder {
    public Object value;
    public ToStringValueHolder next;

    public ToStringValueHolder() {
    }
}
