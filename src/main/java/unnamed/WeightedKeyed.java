/*
 * Keyed types that expose a float weight and, by default, share the fixed key
 * EqualityPolicy.KIND_TWELVE.
 */
package unnamed;

public interface WeightedKeyed extends Keyed, vz
{
    @Override
    default wz getKey() {
        return EqualityPolicy.KIND_TWELVE;
    }

    float getWeight();
}
