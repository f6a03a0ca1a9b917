/*
 * A scroll orientation (Compose's Orientation) as ViewUtils' pointer helpers name it: ju1 is the
 * enum and implements it; Horizontal and Vertical are ju1's constants.
 */
package unnamed;

public interface ScrollAxis {
    ScrollAxis Horizontal = ju1.Horizontal;
    ScrollAxis Vertical = ju1.Vertical;

    int ordinal();
}
