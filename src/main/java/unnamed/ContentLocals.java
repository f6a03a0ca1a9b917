/*
 * The content colour local under the name UiUtils.kt reads: contentColor is LocalContentColor
 * (gy0.LocalContentColor); its values are packed colour Longs.
 */
package unnamed;

public final class ContentLocals {
    public static final ProvidableCompositionLocal contentColor = gy0.LocalContentColor;

    private ContentLocals() {
    }
}
