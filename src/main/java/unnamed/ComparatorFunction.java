/*
 * A comparison as a two-argument function: invoke(a, b) gives a negative, zero or positive Number.
 */
package unnamed;

public interface ComparatorFunction {
    Object invoke(Object first, Object second);
}
