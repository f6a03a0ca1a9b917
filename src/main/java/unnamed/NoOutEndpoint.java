/*
 * USB open failure: the mass-storage interface has no bulk OUT endpoint.
 */
package unnamed;

public final class NoOutEndpoint implements SenseKey {
    public static final NoOutEndpoint INSTANCE = new NoOutEndpoint();

    private NoOutEndpoint() {
    }

    @Override
    public String toString() {
        return "the mass-storage interface has no bulk OUT endpoint";
    }
}
