/*
 * USB open failure: the mass-storage interface has no bulk IN endpoint.
 */
package unnamed;

public final class NoInEndpoint implements SenseKey {
    public static final NoInEndpoint INSTANCE = new NoInEndpoint();

    private NoInEndpoint() {
    }

    @Override
    public String toString() {
        return "the mass-storage interface has no bulk IN endpoint";
    }
}
