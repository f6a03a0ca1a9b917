/*
 * The unit of a packed TextUnit value (Compose's TextUnitType): Unspecified, Sp or Em.
 */
package unnamed;

public enum TextUnitKind {
    Unspecified,
    Sp,
    Em
}
