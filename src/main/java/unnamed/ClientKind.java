/*
 * The kind of client an upload comes from, with the number it is encoded as.
 */
package unnamed;

public enum ClientKind {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    public final int value;

    ClientKind(int value) {
        this.value = value;
    }
}
