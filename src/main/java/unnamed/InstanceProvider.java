/*
 * Supplies an instance on request (javax.inject's Provider) under the name the transport
 * scheduler's factories use; it is the Provider interface.
 */
package unnamed;

public interface InstanceProvider extends Provider {
}
