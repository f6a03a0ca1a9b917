/*
 * The context a deferred work step runs in, handed with the event to VariantHolder.applyTo and on
 * to its two-argument action; it has no members of its own.
 */
package unnamed;

public interface WorkContext {
}
