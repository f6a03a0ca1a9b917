/*
 * A reason a value failed validation (InvalidParameters: bad parameters).
 */
package unnamed;

public interface ValidationError {
}
