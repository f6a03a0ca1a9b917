/*
 * The input method's editing buffer under the name AppStateHelper keeps it by (EditingBuffer).
 */
package unnamed;

public class TextEditBuffer extends EditingBuffer {
    public TextEditBuffer(String text, int selectionStart, int selectionEnd) {
        super(text, selectionStart, selectionEnd);
    }
}
