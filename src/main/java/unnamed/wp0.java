/*
 * The tier a conversion option needs: Free, or Pro (then the option shows the Pro badge and asks
 * for the unlock).
 */
package unnamed;

public enum wp0 {
    Free,
    Pro
}
