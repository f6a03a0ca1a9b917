/*
 * A text style (Compose's TextStyle) under the name the settings and unlock callbacks declare it
 * by; TextStyleSpec implements it.
 */
package unnamed;

public interface TypeStyle {
}
