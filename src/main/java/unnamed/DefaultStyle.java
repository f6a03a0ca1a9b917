/*
 * Holds one shared RGBA color: red and green 0.1, blue 0, alpha 1.
 */
package unnamed;

public abstract class DefaultStyle {
   public static final RgbaColor DEFAULT_COLOR = new RgbaColor(0.1F, 0.1F, 0.0F, 1.0F);
}
