/*
 * Compose's PathNode under its letter name: the path command base (Base), whose constructor takes
 * the Kotlin default mask of the isCurve / isQuad flags.
 */
package unnamed;

public abstract class px1 extends Base {
    public px1(int defaultMask) {
        super(defaultMask);
    }
}
