/*
 * What a subscriber asks to be told of (the subscription a hub records with its value).
 */
package unnamed;

public interface SubscriptionSpec {
}
