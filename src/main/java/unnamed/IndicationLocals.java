/*
 * LocalIndication: the indication clickable elements draw for their interactions. Its default is
 * a bounded ripple (Ripples); MaterialTheme (ComposeSurfaces.ProvideSurface) provides Material's
 * ripple. The tree draws no indication (see IndicationModifiers), so the value is only passed on.
 */
package unnamed;

public final class IndicationLocals {
    public static final ExecutorWrapper LOCAL = new ExecutorWrapper(new Action() {
        @Override
        public Object invoke() {
            return Ripples.create(true, 0.0F, 7);
        }
    });

    private IndicationLocals() {
    }
}
