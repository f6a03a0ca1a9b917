/*
 * Compose's TextFieldColors under its letter name, as the label field gives them (lt0.m,
 * OutlinedTextFieldDefaults.colors): a the focused text, b the unfocused text, c the disabled text,
 * d the focused border and e the unfocused border colour (packed colours).
 */
package unnamed;

public final class gl2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;

    public gl2(long focusedText, long unfocusedText, long disabledText, long focusedBorder, long unfocusedBorder) {
        this.a = focusedText;
        this.b = unfocusedText;
        this.c = disabledText;
        this.d = focusedBorder;
        this.e = unfocusedBorder;
    }
}
