/*
 * A font given by a resource id (Compose ResourceFont) as UiUtils.loadFont reads it.
 * ResourceFontKey is one.
 */
package unnamed;

public interface ResourceFont {
    int getResId();
}
