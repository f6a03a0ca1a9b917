/*
 * The shapes local (Material's LocalShapes) under its letter name: a holds the theme's jd2, the
 * default shapes unless a theme provides others.
 */
package unnamed;

public final class kd2 {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return new jd2();
        }
    });

    private kd2() {
    }
}
