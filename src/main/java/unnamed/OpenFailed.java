/*
 * USB open failure: the device could not be opened.
 */
package unnamed;

public final class OpenFailed implements SenseKey {
    public static final OpenFailed INSTANCE = new OpenFailed();

    private OpenFailed() {
    }

    @Override
    public String toString() {
        return "the device could not be opened";
    }
}
