/*
 * Dialog window properties (Compose's DialogProperties) under their letter name: whether back and a
 * tap outside dismiss the dialog (a, b), the secure-flag policy g (0 inherit from the activity,
 * 1 secure, 2 not secure), whether the platform's default width is used (d) and whether the window
 * fits the system windows (e). Value equality, so a rebuilt instance does not recompose the dialog.
 */
package unnamed;

public final class d40 {
    public final boolean a;
    public final boolean b;
    public final int g;
    public final boolean d;
    public final boolean e;

    public d40(boolean dismissOnBackPress, boolean dismissOnClickOutside, int securePolicy,
            boolean usePlatformDefaultWidth, boolean decorFitsSystemWindows) {
        this.a = dismissOnBackPress;
        this.b = dismissOnClickOutside;
        this.g = securePolicy;
        this.d = usePlatformDefaultWidth;
        this.e = decorFitsSystemWindows;
    }

    /** The defaults: dismissable both ways, inherit the secure flag, platform width, fit system windows. */
    public d40(boolean dismissOnBackPress, boolean dismissOnClickOutside) {
        this(dismissOnBackPress, dismissOnClickOutside, 0, true, true);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof d40)) {
            return false;
        }
        d40 that = (d40) other;
        return this.a == that.a && this.b == that.b && this.g == that.g && this.d == that.d && this.e == that.e;
    }

    @Override
    public int hashCode() {
        return ((((Boolean.hashCode(this.a) * 31 + Boolean.hashCode(this.b)) * 31 + this.g) * 31
                + Boolean.hashCode(this.d)) * 31) + Boolean.hashCode(this.e);
    }
}
