/*
 * Mutable transform settings that default to scale 1, camera distance 8 and zero translation,
 * pivot and rotation. transformOrigin is copied from PropertyDefaults.defaultOrigin at
 * construction.
 */
package unnamed;

public final class ConfigParams {
    public long transformOrigin;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float translateX;
    public float translateY;

    public float pivotX;
    public float pivotY;
    public float rotation;
    public float cameraDistance = 8.0f;

    public ConfigParams() {
        int i = PropertyDefaults.stability;
        this.transformOrigin = PropertyDefaults.defaultOrigin;
    }
}
