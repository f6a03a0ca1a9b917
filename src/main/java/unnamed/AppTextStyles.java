/*
 * Fixed text styles of the app's cards: body is the plain body style (14 sp on 20 sp lines, normal
 * weight, colour from the text's own argument).
 */
package unnamed;

public final class AppTextStyles {
    public static final TextStyleSpec body = TextStyleSpec.DEFAULT;

    private AppTextStyles() {
    }
}
