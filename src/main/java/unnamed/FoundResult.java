/*
 * A path resolved to a document: the successful result whose value is the document id.
 */
package unnamed;

public final class FoundResult extends SuccessResult {
    public FoundResult(String documentId) {
        super((Object) documentId);
    }
}
