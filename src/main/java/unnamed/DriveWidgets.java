/*
 * The app's shared components (ComponentsKt, letter name xn) under the name the drive card
 * (ResultUtils) calls them by: e ContentCard, f SelectableChip, g ErrorBanner.
 */
package unnamed;

public final class DriveWidgets extends xn {
    private DriveWidgets() {
    }
}
