/*
 * The colour styles ComposeRuntimeUtils.themedColorScheme knows, by ordinal: 0 keeps the base
 * scheme, 1-7 override it with their palettes. The constant names are descriptive (named after the
 * palettes' hues; the tree names none of them).
 */
package unnamed;

public enum ThemeStyle {
    DEFAULT,
    SLATE,
    MIDNIGHT,
    OCEAN,
    EMBER,
    ORCHID,
    SAND,
    FOREST
}
