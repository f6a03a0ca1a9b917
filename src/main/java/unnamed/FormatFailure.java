/*
 * A reason a volume could not be formatted (too small, refused before writing ...).
 */
package unnamed;

public interface FormatFailure {
}
