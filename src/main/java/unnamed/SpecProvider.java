/*
 * Gives the float animation spec for an item index (FixedSpecProvider gives one spec for all).
 */
package unnamed;

public interface SpecProvider {
    FloatSampler get(int index);
}
