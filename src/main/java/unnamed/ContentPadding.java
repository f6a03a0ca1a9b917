/*
 * The padding around a lazy list's content (Compose's PaddingValues as the list holds it): the
 * same dp sides as DrawPadding.
 */
package unnamed;

public class ContentPadding extends DrawPadding {
    public ContentPadding(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
