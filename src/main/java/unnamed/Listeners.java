/*
 * The fragment manager a container's SpecialEffectsController is looked up for (it is not read).
 */
package unnamed;

public interface Listeners {
}
