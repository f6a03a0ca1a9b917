/*
 * What went wrong, as a value (UnexpectedError: an unexpected reason).
 */
package unnamed;

public interface ErrorKind {
}
