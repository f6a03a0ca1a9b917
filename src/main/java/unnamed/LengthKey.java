/*
 * LocalRippleConfiguration (Material 3): the ripple configuration (a LengthOverride) in effect;
 * null by default.
 */
package unnamed;

public final class LengthKey {
    public static final ProvidableCompositionLocal INSTANCE = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return null;
        }
    });

    private LengthKey() {
    }
}
