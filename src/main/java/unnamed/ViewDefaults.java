/*
 * Sets defaultHeight to 200.0 once at class load, after calling packFloats(16, 8).
 */
package unnamed;

public abstract class ViewDefaults {
    public static final float defaultHeight;

    static {
        ViewUtils.packFloats(16.0f, 8.0f);
        defaultHeight = 200.0f;
    }
}
