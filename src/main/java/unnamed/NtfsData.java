/*
 * Key packing under the name the text field's key mapping calls: the Compose Key of an Android
 * key code (the code in the high 32 bits, as Keys.key).
 */
package unnamed;

public final class NtfsData {
    private NtfsData() {
    }

    public static long packSectorOffset(int keyCode) {
        return Keys.key(keyCode);
    }
}
