/*
 * Compose's SelectedTextType: whether the selection is in an editable text
 * field or in static text.
 */
package unnamed;

public enum SelectedTextType {
    EditableText,
    StaticText
}
