/*
 * Defers converting a stored float with Density.toPx until invoke runs; kind 0 and every other
 * kind return the same converted value.
 */
package unnamed;

public final class FloatAction implements ActionCallback {
    public final Density density;
    public final float value;
    public final int kind;

    public FloatAction(Density density, float value, int kind) {
        this.kind = kind;
        this.density = density;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        float value = this.value;
        Density density = this.density;

        switch (this.kind) {
            case 0:
                return density.toPx(value);
            default:
                return density.toPx(value);
        }
    }
}
