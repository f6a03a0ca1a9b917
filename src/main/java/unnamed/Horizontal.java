/*
 * A horizontal arrangement under the short name some files use (Arrangement.Horizontal).
 */
package unnamed;

public interface Horizontal extends HorizontalArrangement {
}
