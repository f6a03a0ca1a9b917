/*
 * The Pro page's parts under the names ProUpgradeSection calls them by: the ComposeScreens pieces
 * the unlock dialog is built from (column arrangement, modifier materializing, the unlock points
 * and their lists, the locked header card, the price/restore status and the purchase buttons).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProScreenParts {
    /** The page column's arrangement: children packed at the top. */
    public static final Arrangement top = Helpers.TOP;

    private ProScreenParts() {
    }

    public static <T> T materializeModifier(js0 composer, uf1 modifier) {
        return ComposeScreens.materializeModifier(composer, modifier);
    }

    public static ArrayList unlockPoints(FsPolicy features) {
        return ComposeScreens.unlockPoints(features);
    }

    /** The unlocked page's list of what the unlock gives (ComposeScreens.unlockedThanks). */
    public static void unlockedPointList(List points, js0 composer, int changed) {
        ComposeScreens.unlockedThanks(points, composer, changed);
    }

    /** The locked page's list of unlock points (ComposeScreens.featureListCard). */
    public static void pointList(List points, js0 composer, int changed) {
        ComposeScreens.featureListCard(points, composer, changed);
    }

    /** The locked page's header card (ComposeScreens.infoCard). */
    public static void lockedHeader(int changed, js0 composer) {
        ComposeScreens.infoCard(changed, composer);
    }

    /** The price and restore status (ComposeScreens.unlockStatus). */
    public static void priceCard(xj purchaseState, j52 restoreState, js0 composer, int changed) {
        ComposeScreens.unlockStatus(purchaseState, restoreState, composer, changed);
    }

    /** The buy / restore / close buttons (ComposeScreens.unlockActions). */
    public static void purchaseActions(xj purchaseState, Action onBuy, Action onRestore, Action onClose, js0 composer, int changed) {
        ComposeScreens.unlockActions(purchaseState, Arrangement.asFunction(onBuy), Arrangement.asFunction(onRestore),
                Arrangement.asFunction(onClose), composer, changed);
    }
}
