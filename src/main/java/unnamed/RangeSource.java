/*
 * What a RangeReader reads ranges from.
 */
package unnamed;

public interface RangeSource {
}
