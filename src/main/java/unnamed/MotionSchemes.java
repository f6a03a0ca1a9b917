/*
 * Material's standard motion scheme: spec(token, composer) is the spring the token names
 * (spatial springs damp at 0.9, effects springs at 1, each at its stiffness).
 */
package unnamed;

public final class MotionSchemes {
    private MotionSchemes() {
    }

    public static SpringSpec spec(MotionToken token, Composer composer) {
        switch (token) {
            case DefaultSpatial:
                return new SpringSpec(0.9f, 700f, null);
            case FastSpatial:
                return new SpringSpec(0.9f, 1400f, null);
            case SlowSpatial:
                return new SpringSpec(0.9f, 300f, null);
            case DefaultEffects:
                return new SpringSpec(1f, 1600f, null);
            case FastEffects:
                return new SpringSpec(1f, 3800f, null);
            default:
                return new SpringSpec(1f, 800f, null);
        }
    }
}
