/*
 * The default values GoogleSignatureChecker hands out: the unit density and the unspecified packed
 * size (two NaN floats).
 */
package unnamed;

public interface ColorProvider {
    LocalOwner getDefaultSize();

    long getUnspecifiedSize();
}
