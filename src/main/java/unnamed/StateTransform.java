/*
 * A Function1 that runs one of five callbacks chosen by branch, each recording what it finds in
 * the shared holder. Case 0 stores every Cache, so the last one wins. Case 1 stores the first
 * Waitable described as "waiting", and case 3 the first element whose node child is attached; both
 * return FALSE only when they store. Case 2 keeps the first read-only snapshot and always returns
 * TRUE.
 */
package unnamed;

import java.util.List;

public final class StateTransform implements Transform {
    public final int branch;
    public final Holder holder;

    public StateTransform(int branch, Holder holder) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object obj) {
        switch (branch) {
            default: {
                // Any other branch adds each element's prefetch state to a list kept in holder,
                // creating the list on the first call, and tells the traversal to skip that
                // element's subtree.
                final Element element = (Element) obj;
                element.getClass();
                final PrefetchState prefetchState = ((TraversablePrefetchStateNode) element).prefetchState;
                List list = (List) holder.value;
                if (list != null) {
                    list.add(prefetchState);
                } else {
                    list = CollectionUtils.varargsArrayList(new Object[]{prefetchState});
                }
                holder.value = list;
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            }
            case 0 : {
                final Cache it = (Cache) obj;
                holder.value = it;
                return Boolean.TRUE;
            }
            case 1 : {
                final Waitable waitable = (Waitable) obj;
                if (Equality.equal(waitable.getDescription(), "waiting")) {
                    holder.value = waitable;
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            }
            case 2 : {
                Snapshot2 snapshot = (Snapshot2) obj;
                if (holder.value == null && snapshot.readOnly) {
                    holder.value = snapshot;
                } else {
                    if (holder.value != null) {
                        snapshot.getClass();
                    }
                }
                return Boolean.TRUE;
            }
            case 3 : {
                final Element element = (Element) obj;
                if (((Node) element).child.isAttached) {
                    holder.value = element;
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            }
        }
    }
}
