/*
 * A format-parameter validation outcome (InvalidSectorsPerCluster is one).
 */
package unnamed;

public interface ValidationResult {
}
