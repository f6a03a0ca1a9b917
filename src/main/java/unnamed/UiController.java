/*
 * What the unlock dialog's result handler receives (ActionRunner case 6): the UnlockResult an
 * UnlockTask reports, which the UI thread then shows and acts on (UNLOCKED runs onUnlock).
 */
package unnamed;

public interface UiController {
}
