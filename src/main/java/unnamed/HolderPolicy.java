/*
 * How a LayoutHolder's content is measured: from the owner's size and layout direction, in the
 * measure scope; the result is kept on the holder.
 */
package unnamed;

public interface HolderPolicy {
    Object measure(long size, LayoutDirection direction, MeasureScope scope);
}
