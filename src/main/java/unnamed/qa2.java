/*
 * Compose's SelectedTextType under its letter name: whether the selection is in an editable text
 * field or in static text.
 */
package unnamed;

public enum qa2 {
    EditableText,
    StaticText
}
