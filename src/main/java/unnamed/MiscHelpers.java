/*
 * The composite-key-hash update of a layout node (the caller has checked it is due) under the name
 * DriveSettingsToggles uses: Snippets.applyKeyHash.
 */
package unnamed;

public final class MiscHelpers {
    private MiscHelpers() {
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Object setter) {
        Snippets.applyKeyHash(hash, composer, value, setter);
    }
}
