/*
 * A state holding two floats packed into one long (packedValue).
 */
package unnamed;

public interface PackedFloatsState {
    long packedValue();
}
