/*
 * Immutable pair of a ResultHandle and a ServiceConnectionListener, both set in the constructor.
 */
package unnamed;

public final class ResultPair {
    public final ResultHandle first;
    public final ServiceConnectionListener second;

    public ResultPair(ResultHandle first, ServiceConnectionListener second) {
        this.first = first;
        this.second = second;
    }
}
