/*
 * Compose's PasswordVisualTransformation: shows every character as the mask
 * character a (a bullet by default); offsets map one to one.
 */
package unnamed;

public final class PasswordVisualTransformation implements VisualTransformation {
    public final char a;

    public PasswordVisualTransformation(char mask) {
        this.a = mask;
    }

    public PasswordVisualTransformation() {
        this('\u2022');
    }

    @Override
    public sp2 a(sa text) {
        char[] masked = new char[text.g.length()];
        java.util.Arrays.fill(masked, this.a);
        return new sp2(new sa(new String(masked)), sp2.IDENTITY);
    }
}
