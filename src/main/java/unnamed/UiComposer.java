/*
 * The composer as the UI files name it (UiUtils.kt, DriveSettingsToggles, ParamsBinder,
 * ViewBinder): the bottom of the chain js0 <- Composer <- UiComposer. Composer.create makes every
 * composer as a UiComposer so that all three names can be used on it.
 */
package unnamed;

public class UiComposer extends Composer {
    UiComposer(LayoutNodeApplier applier, Recomposer recomposer) {
        super(applier, recomposer);
    }
}
