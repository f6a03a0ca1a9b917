/*
 * Scrolls by a delta within a scroll scope and answers the amount consumed.
 */
package unnamed;

public interface ScrollBehavior {
    float scrollBy(ScrollScope scope, float delta);
}
