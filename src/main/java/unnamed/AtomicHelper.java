/*
 * Performs atomic operations on QueueNode and AtomicHolder fields through field updaters built
 * once when the class is initialized. The swap methods replace waiters or head with the CLOSED or
 * EMPTY marker and return the old value, so only one caller gets the old contents. Link and owner
 * writes use lazySet, which is ordered but not immediately visible, and the compare-and-set
 * methods go through CommonHelpers.compareAndSetLoop.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper extends DrawInvalidation {
    public static final AtomicReferenceFieldUpdater threadField;
    public static final AtomicReferenceFieldUpdater nextField;
    public static final AtomicReferenceFieldUpdater headField;
    public static final AtomicReferenceFieldUpdater waitersField;
    public static final AtomicReferenceFieldUpdater valueField;

    @Override
    public final ChildNode createNode(NodeHolder holder) {
        return (ChildNode) waitersField.getAndSet(holder, ChildNode.CLOSED);
    }

    @Override
    public final QueueNode getNodeState(NodeHolder holder) {
        return (QueueNode) headField.getAndSet(holder, QueueNode.EMPTY);
    }

    @Override
    public final void linkNodes(QueueNode cur, QueueNode next) {
        nextField.lazySet(cur, next);
    }

    @Override
    public final void setNodeOwner(QueueNode node, Thread thread) {
        threadField.lazySet(node, thread);
    }

    @Override
    public final boolean compareAndSetChild(NodeHolder holder, ChildNode expect, ChildNode update) {
        return CommonHelpers.compareAndSetLoop(waitersField, holder, expect, update);
    }

    @Override
    public final boolean compareAndSetValue(AtomicHolder atomicHolder, Object expect, Object update) {
        return CommonHelpers.compareAndSetLoop(valueField, atomicHolder, expect, update);
    }

    @Override
    public final boolean compareAndSetNode(AtomicHolder atomicHolder, QueueNode expect, QueueNode update) {
        return CommonHelpers.compareAndSetLoop(headField, atomicHolder, expect, update);
    }

    static {
        // newUpdater throws at class initialization unless each named field exists, has exactly
        // this type and is volatile, so fields a, b, h, g and f must stay declared that way.
        threadField = AtomicReferenceFieldUpdater.newUpdater(QueueNode.class, Thread.class, "a");
        nextField = AtomicReferenceFieldUpdater.newUpdater(QueueNode.class, QueueNode.class, "b");
        headField = AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, QueueNode.class, "h");
        waitersField = AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, ChildNode.class, "g");
        valueField = AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, Object.class, "f");
    }
}
