/*
 * A vector icon (Compose's ImageVector) under the name the button and switch rows use: ky0
 * implements it; the drawing helpers take it as the ky0 it is.
 */
package unnamed;

public interface ColorValue2 {
}
