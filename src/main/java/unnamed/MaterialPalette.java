/*
 * Material's motion scheme (MotionScheme, the value of ComposeSurfaces.LocalColorScheme, which is
 * LocalMotionScheme): spec(token, composer) is the spring the token names. STANDARD is the
 * standard scheme (MotionSchemes); DEFAULT_FACTORY gives it as the local's default.
 */
package unnamed;

public class MaterialPalette {
    public static final MaterialPalette STANDARD = new MaterialPalette();

    public static final Action DEFAULT_FACTORY = new Action() {
        @Override
        public Object invoke() {
            return STANDARD;
        }
    };

    public SpringSpec spec(MotionToken token, Composer composer) {
        return MotionSchemes.spec(token, composer);
    }
}
