/*
 * A marker interface for consumed insets that adds nothing to LocalOwner.
 */
package unnamed;

public interface ConsumedInsetsMarker extends LocalOwner {
}
