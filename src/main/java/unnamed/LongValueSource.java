/*
 * Gives a long value (FixedLongValue: a constant one).
 */
package unnamed;

public interface LongValueSource {
    long getValue();
}
