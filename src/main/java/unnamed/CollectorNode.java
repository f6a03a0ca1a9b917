/*
 * Node of CollectorElement (Compose's nested-scroll node): keeps the connection it collects for
 * (source) and the dispatcher holder it links while attached. As an ObjectProvider it hands the
 * holder's scope supplier (a TaskDispatcher of kind 0) the coroutine scope nested scrolling runs in.
 */
package unnamed;

public final class CollectorNode extends Node2 implements ObjectProvider {
    public kj1 source;
    public NtfsSecureFile holder;
    /** A scope handed down by a parent node, used instead of this node's own while set. */
    public Object pendingValue;

    public CollectorNode(kj1 source, NtfsSecureFile holder) {
        this.source = source;
        this.holder = holder != null ? holder : new NtfsSecureFile();
    }

    /** The coroutine scope the dispatcher launches its work in: this node's own scope. */
    public final Object createLock() {
        return getCoroutineScope();
    }

    @Override
    public final Object provide() {
        return this.pendingValue != null ? this.pendingValue : createLock();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        NtfsSecureFile h = this.holder;
        h.store = this;
        h.context = null;
        this.pendingValue = null;
        h.cache = new TaskDispatcher(0, this);
        h.lock = createLock();
    }

    @Override
    public void onDetach() {
        NtfsSecureFile h = this.holder;
        if (h.store == this) {
            h.store = null;
            h.lock = null;
        }
        super.onDetach();
    }
}
