/*
 * DelegateContract implementation that only stores the ResultMapper it wraps.
 */
package unnamed;

public final class DelegatingWrapper implements DelegateContract {

    public final ResultMapper delegate;

    public DelegatingWrapper(ResultMapper visual) {
        this.delegate = visual;
    }
}
