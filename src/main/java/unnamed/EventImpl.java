/*
 * A part of an event subscription (ActionRunner case 5 stores it in a Subscription).
 */
package unnamed;

public interface EventImpl {
}
