/*
 * A boxed mode number (ForgeSupport.modeHolder holds mode 2).
 */
package unnamed;

public final class ModeHolder {
    public final int mode;

    public ModeHolder(int mode) {
        this.mode = mode;
    }
}
