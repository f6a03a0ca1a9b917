/*
 * Describes a pointer-input node by two keys and a handler. createNode builds a fresh
 * PointerInputNode from them, while updateNode copies them onto an existing node and cancels its
 * pointer input when a key or the handler's class changes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputElement extends NodeElement4 {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler pointerInputHandler;

    // Bit 2 of mask marks key2 as defaulted to null.
    public PointerInputElement(Object key1, Object key2, PointerInputEventHandler pointerInputHandler, int mask) {
        // With mask 2 or 3 the passed key2 is dropped for null; with mask 0 or 1 it is kept.
        Object resolvedKey2 = (mask & 2) != 0 ? null : key2;
        this.key1 = key1;
        this.key2 = resolvedKey2;
        this.pointerInputHandler = pointerInputHandler;
    }

    @Override // unnamed.NodeElement4
    public final Node2 createNode() {
        return new PointerInputNode(this.key1, this.key2, this.pointerInputHandler);
    }

    @Override // unnamed.NodeElement4
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PointerInputElement)) {
                return false;
            }
            PointerInputElement pointerInputElement = (PointerInputElement) obj;
            // The handler is compared by identity, so two separate handler instances make the
            // elements unequal even if they behave alike.
            if (!Objects2.areEqual(this.key1, pointerInputElement.key1) || !Objects2.areEqual(this.key2, pointerInputElement.key2) || this.pointerInputHandler != pointerInputElement.pointerInputHandler) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.NodeElement4
    public final void updateNode(Node2 node) {
        PointerInputNode pointerInputNode = (PointerInputNode) node;
        // The change is measured before the next line overwrites the field; swapping the two would
        // always report no change.
        boolean key1Changed = !Objects2.areEqual(pointerInputNode.key1, this.key1);
        pointerInputNode.key1 = this.key1;
        boolean reset = !Objects2.areEqual(pointerInputNode.key2, this.key2) || key1Changed;
        pointerInputNode.key2 = this.key2;
        // Only a change of handler class forces a reset; a new instance of the same class replaces
        // the handler without cancelling input.
        if (pointerInputNode.handler.getClass() != this.pointerInputHandler.getClass()) {
            reset = true;
        }
        if (reset) {
            pointerInputNode.cancelPointerInput();
        }
        pointerInputNode.handler = this.pointerInputHandler;
    }

    @Override // unnamed.NodeElement4
    public final int hashCode() {
        Object first = this.key1;
        int hashCode = (first != null ? first.hashCode() : 0) * 31;
        Object second = this.key2;
        // Yields (31·h1 + h2)·961 plus the handler hash, a null key counting as 0; key hashes 1
        // and 2 give 31713 plus the handler hash.
        return this.pointerInputHandler.hashCode() + ((hashCode + (second != null ? second.hashCode() : 0)) * 961);
    }
}
