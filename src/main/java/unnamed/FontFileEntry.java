/*
 * One <font> of a font-family resource: weight (default 400), TTC index, the font file resource,
 * font variation settings (may be null) and whether it is italic.
 */
package unnamed;

public final class FontFileEntry {
    public final int weight;
    public final int ttcIndex;
    public final int fontRes;
    public final String variationSettings;
    public final boolean italic;

    public FontFileEntry(int weight, int ttcIndex, int fontRes, String variationSettings, boolean italic) {
        this.weight = weight;
        this.ttcIndex = ttcIndex;
        this.fontRes = fontRes;
        this.variationSettings = variationSettings;
        this.italic = italic;
    }
}
