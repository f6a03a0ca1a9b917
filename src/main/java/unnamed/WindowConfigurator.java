/*
 * Base of the Android 11 and later edge-to-edge ways: the bar styling of BasicEdgeToEdge, which
 * picks the Android 11 insets controller there; subclasses change the cutout layout.
 */
package unnamed;

public class WindowConfigurator extends BasicEdgeToEdge {
}
