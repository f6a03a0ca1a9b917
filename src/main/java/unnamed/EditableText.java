/*
 * The editable text of an EditingBuffer (Compose's PartialGapBuffer, here over a StringBuilder):
 * a CharSequence whose range start..end can be replaced.
 */
package unnamed;

public final class EditableText implements CharSequence {
    private final StringBuilder chars;

    public EditableText(CharSequence initial) {
        this.chars = new StringBuilder(initial);
    }

    public void replace(int start, int end, String text) {
        this.chars.replace(start, end, text);
    }

    @Override
    public int length() {
        return this.chars.length();
    }

    @Override
    public char charAt(int index) {
        return this.chars.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return this.chars.subSequence(start, end);
    }

    @Override
    public String toString() {
        return this.chars.toString();
    }
}
