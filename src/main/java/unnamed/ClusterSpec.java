/*
 * A cluster-size validation outcome (InvalidSectorsPerCluster is one).
 */
package unnamed;

public interface ClusterSpec {
}
