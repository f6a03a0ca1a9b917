/*
 * What a structural change of the provider produced: the resulting document id and the ids of the
 * folders whose listings changed.
 */
package unnamed;

import java.util.List;

public final class ChangeSet {
    public final String documentId;
    public final List changedParents;

    public ChangeSet(String documentId, List changedParents) {
        this.documentId = documentId;
        this.changedParents = changedParents;
    }

    @Override
    public String toString() {
        return "ChangeSet(documentId=" + this.documentId + ", changedParents=" + this.changedParents + ")";
    }
}
