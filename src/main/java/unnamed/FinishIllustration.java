/*
 * The illustration of the Finish for Windows dialog's header row (FinishScreen, weighted beside the
 * close button). No artwork for it is in the tree: it is a plain placeholder, one rounded bar of a
 * fixed 56 dp height in the colour scheme's second accent, filling the slot's width.
 */
package unnamed;

public final class FinishIllustration {
    private FinishIllustration() {
    }

    public static void render(FinishWindowsState card, ChainableModifier modifier, Composer composer, int changed) {
        long accent = ((SpeedListState) composer.j(bo2.f)).n;
        zm.a(j53.n(je2.b(modifier, 56f), accent, x62.a(12f)), composer, 0);
    }
}
