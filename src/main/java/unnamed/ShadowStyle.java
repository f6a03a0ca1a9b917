/*
 * A text shadow (Compose's Shadow): colour, packed float offset and blur radius; NONE draws none.
 */
package unnamed;

public final class ShadowStyle {
    public static final ShadowStyle NONE = new ShadowStyle(ColorCodec.UNSPECIFIED, 0L, 0.0f);

    public final long color;
    public final long offset;
    public final float blurRadius;

    public ShadowStyle(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
