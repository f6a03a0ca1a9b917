/*
 * The two function roles of VariantHolder that take arguments: applyTo runs a two-argument step on
 * a work context and an event, lookupValue maps a key to its value.
 */
package unnamed;

public interface ValueLookup {
    Object applyTo(WorkContext data, Object event);

    Object lookupValue(Object key);
}
