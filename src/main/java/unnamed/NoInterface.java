/*
 * USB open failure: the device has no mass-storage interface.
 */
package unnamed;

public final class NoInterface implements SenseKey {
    public static final NoInterface INSTANCE = new NoInterface();

    private NoInterface() {
    }

    @Override
    public String toString() {
        return "the device has no mass-storage interface";
    }
}
