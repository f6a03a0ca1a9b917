/*
 * A connection to a Play services API that ApiCallAdapter calls are run against.
 */
package unnamed;

public interface ApiConnection {
}
