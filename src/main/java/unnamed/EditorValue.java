/*
 * An editor's text state as UiUtils.kt reads it (TextFieldValue): the styled text and the packed
 * selection range (start in the upper 32 bits, see TextRange).
 */
package unnamed;

public interface EditorValue {
    RichText getAnnotated();

    long getSelection();
}
