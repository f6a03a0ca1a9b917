/*
 * The semantics property keys under the name ViewUtils reads them by (COLLECTION_INFO,
 * SELECTABLE_GROUP, SELECTED ...): the keys of SemanticsKeys.
 */
package unnamed;

public final class SemanticProperties extends SemanticsKeys {
    private SemanticProperties() {
    }
}
