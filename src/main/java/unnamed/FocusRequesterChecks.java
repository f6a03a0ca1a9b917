/*
 * Keeps the requester nodes registered with a focus requester and searches under them for a focus
 * node that accepts a request. visitFocusNodes rejects the two sentinels and warns when nothing is
 * registered. For each registered node it then walks the coordinator's subtree depth-first,
 * looking for nodes with kind bit 1024. The search for that node stops at the first FocusNode2
 * whose visit(7) returns true.
 */
package unnamed;

public final class FocusRequesterChecks {
    /**
     * The sentinels are compared by identity in visitFocusNodes, so they must stay single shared
     * instances.
     */
    public static final FocusRequesterChecks CANCEL;
    public static final FocusRequesterChecks DEFAULT;
    public static final FocusRequesterChecks FOCUS_REQUESTER_DEFAULT;
    public final CommandQueue requesterNodes;

    public FocusRequesterChecks() {
        // Starts with capacity for 16 markers.
        this.requesterNodes = new CommandQueue(new SubscriptionMarker[16]);
    }

    static {
        CANCEL = new FocusRequesterChecks();
        DEFAULT = new FocusRequesterChecks();
        FOCUS_REQUESTER_DEFAULT = new FocusRequesterChecks();
    }

    public static void visitFocusNodes(FocusRequesterChecks focusRequesterChecks) {
        focusRequesterChecks.getClass();
        // Only CANCEL and DEFAULT are rejected here. FOCUS_REQUESTER_DEFAULT goes on to the normal
        // search.
        if (focusRequesterChecks == CANCEL || focusRequesterChecks == DEFAULT) {
            Diagnostics.error("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
            return;
        }
        CommandQueue requesters = focusRequesterChecks.requesterNodes;
        int size = requesters.size;
        // An empty queue only prints a warning and returns without throwing.
        if (size == 0) {
            System.out.println("FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
            return;
        }
        Object[] items = requesters.items;
        for (int index = 0; index < size; index++) {
            SubscriptionMarker marker = (SubscriptionMarker) items[index];
            // An unattached coordinator is reported through throwIllegalState before its subtree
            // is walked.
            if (!((Node2) marker).coordinator.attached) {
                InlineChecks.throwIllegalState("visitChildren called on an unattached node");
            }
            // Depth-first walk over the subtree until a focus node accepts the request
            CommandQueue branches = new CommandQueue(new Node2[16]);
            Node2 root = ((Node2) marker).coordinator;
            Node2 firstChild = root.child;
            if (firstChild == null) {
                // With no child chain, the root's children seed the stack. Otherwise the chain's
                // first node does.
                ByteWriter.addChildren(branches, root);
            } else {
                branches.push(firstChild);
            }
            search:
            while (true) {
                int remaining = branches.size;
                if (remaining == 0) {
                    break;
                }
                // Taking from the end makes branches a stack, which gives the depth-first order.
                Node2 node = (Node2) branches.removeAt(remaining - 1);
                // When no node below this one carries bit 1024, its children are expanded without
                // examining its chain.
                if ((node.aggregateChildKindSet & 1024) == 0) {
                    ByteWriter.addChildren(branches, node);
                    continue;
                }
                for (; node != null; node = node.child) {
                    if ((node.kindSet & 1024) != 0) {
                        CommandQueue pending = null;
                        while (node != null) {
                            // A true result from visit(7) ends the search for this marker only.
                            // The outer loop then moves on to the next marker.
                            if (node instanceof FocusNode2) {
                                if (((FocusNode2) node).visit(7)) {
                                    break search;
                                }
                            } else if ((node.kindSet & 1024) != 0 && node instanceof NodeWithChildren) {
                                // The children of a delegating node are counted. A single match is
                                // followed inline. With two or more, the first match and every
                                // later one are stacked in pending.
                                int matches = 0;
                                for (Node2 child = ((NodeWithChildren) node).firstChild; child != null; child = child.child) {
                                    if ((child.kindSet & 1024) != 0) {
                                        if (++matches == 1) {
                                            node = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new CommandQueue(new Node2[16]);
                                            }
                                            if (node != null) {
                                                pending.push(node);
                                                node = null;
                                            }
                                            pending.push(child);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            // The next candidate comes from pending once this node has been
                            // handled.
                            node = ByteWriter.popFrom(pending);
                        }
                        // Only the first matching node in a chain is handled before control goes
                        // back to branches.
                        break;
                    }
                }
            }
        }
    }
}
