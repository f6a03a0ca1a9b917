/*
 * Edits a collection in place (AppStateHelper caps the entries that share a key).
 */
package unnamed;

public interface TextEditor {
    void accept(CollectionAdapter collection);
}
