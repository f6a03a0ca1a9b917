/*
 * The transport priorities under the name the billing log sender uses.
 */
package unnamed;

public interface DeliveryPriority {
    Priority DEFAULT = Priority.DEFAULT;
    Priority VERY_LOW = Priority.VERY_LOW;
    Priority HIGHEST = Priority.HIGHEST;
}
