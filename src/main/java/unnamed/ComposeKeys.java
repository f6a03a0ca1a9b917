/*
 * Composite key helpers under the names DriveSettingsToggles uses: currentKeyHash is
 * currentCompositeKeyHash, matches says whether a remembered value is that same hash.
 */
package unnamed;

public final class ComposeKeys {
    private ComposeKeys() {
    }

    public static int currentKeyHash(Composer composer) {
        return ComposeUtils.compositeKeyHash(composer);
    }

    public static boolean matches(Object remembered, int keyHash) {
        return remembered instanceof Integer && ((Integer) remembered).intValue() == keyHash;
    }
}
