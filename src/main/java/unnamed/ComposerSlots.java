/*
 * The composer's slot markers under the name DriveSettingsToggles reads: EMPTY is what
 * rememberedValue returns for a slot nothing was remembered in.
 */
package unnamed;

public final class ComposerSlots {
    public static final Object EMPTY = Composer.Empty;

    private ComposerSlots() {
    }
}
