/*
 * Callback that masks the state's packed value and returns false when the result equals a fixed
 * pattern, and true otherwise.
 */
package unnamed;

public final class SpecifiedCheck implements ActionCallback {
    public final int mode;
    public final PackedFloatsState state;

    public SpecifiedCheck(PackedFloatsState packedFloatsState, int i) {
        this.mode = i;
        this.state = packedFloatsState;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        boolean z = true;
        PackedFloatsState state = this.state;
        // Clears both sign bits and compares against the packed pair of NaN floats.
        switch (i) {
            // Every mode value runs the same test, so mode only selects which branch runs it.
            case 0:
                if ((state.packedValue() & 9223372034707292159L) == 9205357640488583168L) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                if ((state.packedValue() & 9223372034707292159L) == 9205357640488583168L) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
