/*
 * Callback taking a payload, a content holder, a composer and an int of flags.
 */
package unnamed;

public interface ActionHandler {
    void handle(Object payload, KeyedProviderA contentHolder, Composer composer, int flags);
}
