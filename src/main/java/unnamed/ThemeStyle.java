/*
 * The colour style ComposeRuntimeUtils.themedColorScheme takes, by ordinal: 0 keeps the base
 * scheme, 1-7 override it with their palettes. It is the background canvas setting: CanvasStyle
 * (navy, graphite, midnight, slate, espresso, plum, sand, forest) implements it.
 */
package unnamed;

public interface ThemeStyle {
    int getOrdinal();
}
