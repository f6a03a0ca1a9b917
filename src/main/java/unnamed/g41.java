/*
 * Compose's KeyboardOptions under its letter name, as the label field makes it: a the
 * capitalization (0 None), the other options at their defaults (b autoCorrect null, c keyboard type
 * 0 Unspecified, d IME action -1 Unspecified, e showKeyboardOnFocus null). The second constructor
 * argument is Kotlin's default mask (set bits leave the option at its default).
 */
package unnamed;

public final class g41 {
    public final int a;
    public final Boolean b;
    public final int c;
    public final int d;
    public final Boolean e;

    public g41(int capitalization, int defaultMask) {
        this.a = (defaultMask & 1) != 0 ? -1 : capitalization;
        this.b = null;
        this.c = 0;
        this.d = -1;
        this.e = null;
    }
}
