/*
 * Has a key identifying it (WeightedKeyed's key is the weight-modifier policy).
 */
package unnamed;

public interface Keyed {
    Resettable getKey();
}
