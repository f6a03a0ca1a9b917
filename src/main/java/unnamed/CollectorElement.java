/*
 * Describes a collector over a kj1 source. create builds a CollectorNode for it, and update points
 * an existing node at the current source and gives it a fresh NtfsSecureFile holder. Equality and
 * hashing follow source alone.
 */
package unnamed;

final class CollectorElement extends yf1 {
    public final kj1 source;

    public CollectorElement(kj1 source) {
        this.source = source;
    }

    @Override
    public final Node2 create() {
        return new CollectorNode(this.source, null);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CollectorElement && Objects2.equal(((CollectorElement) obj).source, this.source);
    }

    @Override
    public final void update(Node2 node) {
        CollectorNode collectorNode = (CollectorNode) node;
        collectorNode.source = this.source;
        NtfsSecureFile ntfsSecureFile = collectorNode.holder;
        // The old holder is cleared only if it still refers to this node, so a holder that
        // something else has taken over is left alone.
        if (ntfsSecureFile.store == collectorNode) {
            ntfsSecureFile.store = null;
            ntfsSecureFile.lock = null;
            ntfsSecureFile.cache = ComposeRuntimeUtils.zeroHashHolder;
        }
        NtfsSecureFile ntfsSecureFile2 = new NtfsSecureFile();
        collectorNode.holder = ntfsSecureFile2;
        // A detached node just keeps the fresh, empty holder. Linking it to the node and giving it
        // a TaskDispatcher and a lock happens only while the node is attached.
        if (collectorNode.attached) {
            ntfsSecureFile2.store = collectorNode;
            ntfsSecureFile2.context = null;
            collectorNode.pendingValue = null;
            ntfsSecureFile2.cache = new TaskDispatcher(0, collectorNode);
            ntfsSecureFile2.lock = collectorNode.createLock();
        }
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode() * 31;
    }
}
