/*
 * A delete of the document with the given id as a tree walk: it starts with that document queued
 * and must keep its volume mounted. deferred is set when it goes on in the background.
 */
package unnamed;

public final class PendingOperation extends TraversalState {
    public final String documentId;
    public volatile boolean deferred;

    public PendingOperation(long startNanos, MountedVolume volume, String documentId) {
        super(documentId, volume, true, startNanos, 100);
        this.documentId = documentId;
        this.queue.addLast(new Pair(documentId, Boolean.FALSE));
    }
}
