/*
 * The detail of an error (what InvalidResult3 carries).
 */
package unnamed;

public interface ErrorDetail {
}
