/*
 * Material 3's shape tokens (ShapeKeyTokens) as a type name: CornerType is the enum and implements
 * it; the constants ComposeUtils reads are CornerType's.
 */
package unnamed;

public interface ShapeKey {
    ShapeKey CornerFull = CornerType.CornerFull;

    int ordinal();
}
