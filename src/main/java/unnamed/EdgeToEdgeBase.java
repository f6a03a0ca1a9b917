/*
 * Base of the Android 15 edge-to-edge way: the Android 11 cutout layout (always into the cutout)
 * of DisplayCutoutWindow; EdgeToEdgeStyle replaces the bar styling.
 */
package unnamed;

public class EdgeToEdgeBase extends DisplayCutoutWindow {
}
