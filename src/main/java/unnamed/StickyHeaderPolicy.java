/*
 * How a lazy list keeps sticky headers at its top (Compose's StickyItemsPlacement): the list pins
 * the last header at or above its first visible item when one is given.
 */
package unnamed;

public interface StickyHeaderPolicy {
}
