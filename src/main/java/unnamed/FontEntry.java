/*
 * One font of a font-list family as the font matcher sees it (Compose Font): its weight and style
 * (0 normal, 1 italic). Concrete fonts (a font resource ...) extend it.
 */
package unnamed;

public abstract class FontEntry extends b52 {
    public final TypeWeight weight;
    public final int style;

    protected FontEntry(TypeWeight weight, int style) {
        super(weight);
        this.weight = weight;
        this.style = style;
    }
}
