/*
 * Owner of a saved-state registry controller that may not exist yet (holder is null until it is
 * made); TaskDispatcher kind 6 saves through it into a fresh Bundle.
 */
package unnamed;

public class StateControllerHolder {
    public VariantHolder holder;
}
