/*
 * Compose's TextFieldColors, as the label field gives them (lt0.m,
 * OutlinedTextFieldDefaults.colors): a the focused container, b the unfocused container, c the
 * disabled container, d the focused border and e the unfocused border colour (packed colours).
 */
package unnamed;

public final class TextFieldColors {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;

    public TextFieldColors(long focusedContainer, long unfocusedContainer, long disabledContainer, long focusedBorder, long unfocusedBorder) {
        this.a = focusedContainer;
        this.b = unfocusedContainer;
        this.c = disabledContainer;
        this.d = focusedBorder;
        this.e = unfocusedBorder;
    }
}
