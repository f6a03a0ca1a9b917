/*
 * Reads count units at a position of a RangeSource in a given direction.
 */
package unnamed;

public interface RangeReader {
   int read(RangeSource source, long position, int count, t41 direction);
}
