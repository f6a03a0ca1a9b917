/*
 * A shape under the letter name of the shape resolver's results (Compose Shape; CornerShape
 * implements it).
 */
package unnamed;

public interface fd2 extends w62 {
}
