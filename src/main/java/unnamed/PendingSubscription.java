/*
 * A subscription a hub has not delivered yet: the value it was made with and the subscription.
 */
package unnamed;

public final class PendingSubscription {
    public final Object value;
    public final SubscriptionSpec subscription;

    public PendingSubscription(Object value, SubscriptionSpec subscription) {
        this.value = value;
        this.subscription = subscription;
    }
}
