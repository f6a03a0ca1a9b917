/*
 * The composition locals the UI host provides (Compose's CompositionLocals.kt): density, layout
 * direction, focus manager, font family resolver, haptic feedback, clipboard, text toolbar,
 * software keyboard, window info and the window insets. Each is also reachable by the letter name
 * some screens use (h = density, n = layout direction, ...; `rw` is this class under its letter
 * name). Reading one that no provider set fails through reportMissing, except the keyboard
 * controller and the insets, which default to null.
 */
package unnamed;

public class CompositionKeys {
    public static final CompositionLocal LocalClipboardManager = new CompositionLocal(new Missing("LocalClipboardManager"));
    public static final CompositionLocal LocalDensity = new CompositionLocal(new Missing("LocalDensity"));
    public static final CompositionLocal LocalFocusManager = new CompositionLocal(new CompositionDefaults(0));
    public static final CompositionLocal LocalFontFamilyResolver = new CompositionLocal(new CompositionDefaults(1));
    public static final CompositionLocal LocalHapticFeedback = new CompositionLocal(new CompositionDefaults(3));
    public static final CompositionLocal LocalLayoutDirection = new CompositionLocal(new CompositionDefaults(5));
    public static final CompositionLocal LocalSoftwareKeyboardController = new CompositionLocal(new NullDefault());
    public static final CompositionLocal LocalTextToolbar = new CompositionLocal(new CompositionDefaults(7));
    public static final CompositionLocal LocalWindowInfo = new CompositionLocal(new CompositionDefaults(10));
    /** The window insets of the host (null when none were provided). */
    public static final CompositionLocal KEY = new CompositionLocal(new NullDefault());

    public static final CompositionLocal f = LocalClipboardManager;
    public static final CompositionLocal h = LocalDensity;
    public static final CompositionLocal i = LocalFocusManager;
    public static final CompositionLocal k = LocalFontFamilyResolver;
    public static final CompositionLocal l = LocalHapticFeedback;
    public static final CompositionLocal n = LocalLayoutDirection;
    public static final CompositionLocal q = LocalSoftwareKeyboardController;
    public static final CompositionLocal r = LocalTextToolbar;
    public static final CompositionLocal u = LocalWindowInfo;

    protected CompositionKeys() {
    }

    /** Fails the read of a composition local that nothing provided. */
    public static void reportMissing(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }

    /** Default factory that fails with the local's name. */
    private static final class Missing {
        private final String name;

        Missing(String name) {
            this.name = name;
        }

        public Object invoke() {
            reportMissing(this.name);
            return null;
        }
    }

    /** Default factory of a local whose value may be absent. */
    private static final class NullDefault {
        public Object invoke() {
            return null;
        }
    }
}
