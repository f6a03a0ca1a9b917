/*
 * The focus owner of one owner view (Compose's FocusOwnerImpl) under its letter name: it finds
 * the focus targets (FocusNode2) in the view's layout tree and moves the focus among them. Next
 * and previous follow the tree order (a composable before its children, children in order);
 * left, right, up and down pick the nearest target whose bounds lie that way from the focused
 * one; with nothing focused a move enters at the first target (the last for previous, left and
 * up). Exit clears the focus; enter moves nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class yn0 implements DefaultFocusCoordinator {
    private final LayoutNode.Host host;
    /**
     * The root focus target (FocusOwnerImpl.rootFocusNode) the owner's root modifier installs
     * through xn0. It only marks the root of the focus tree: the moves below search the layout
     * tree's FocusNode2 targets.
     */
    public final tf1 c = new tf1() {
    };

    public yn0(LayoutNode.Host host) {
        this.host = host;
    }

    /**
     * Moves the focus in the FocusMove direction, as a key press or a keyboard action asks
     * (userInitiated is true for those; every request is handled the same way).
     */
    public boolean g(int direction, boolean userInitiated) {
        return moveFocus(direction);
    }

    @Override
    public boolean moveFocus(int direction) {
        if (direction == 8) {
            boolean had = FocusNode2.focusedTarget != null && targets().contains(FocusNode2.focusedTarget);
            clearFocus(false);
            return had;
        }
        if (direction == 7) {
            return false;
        }
        FocusNode2 next = search(direction);
        return next != null && next.visit(direction);
    }

    /** The target a move in the direction (1-6) goes to, or null when none lies that way. */
    private FocusNode2 search(int direction) {
        List<FocusNode2> targets = targets();
        if (targets.isEmpty()) {
            return null;
        }
        FocusNode2 current = FocusNode2.focusedTarget;
        int index = current == null ? -1 : targets.indexOf(current);
        FocusNode2 next;
        if (index < 0) {
            boolean backwards = direction == 2 || direction == 3 || direction == 5;
            next = targets.get(backwards ? targets.size() - 1 : 0);
        } else if (direction == 1) {
            next = index + 1 < targets.size() ? targets.get(index + 1) : null;
        } else if (direction == 2) {
            next = index > 0 ? targets.get(index - 1) : null;
        } else {
            next = nearest(current, targets, direction);
        }
        return next;
    }

    /** Drops the focus of a target that is no longer attached to a tree. */
    @Override
    public void refresh() {
        FocusNode2 current = FocusNode2.focusedTarget;
        if (current != null && !current.isAttached) {
            FocusNode2.focusedTarget = null;
            current.focused = false;
        }
    }

    /**
     * A focus search in the direction from the focused target (the rect of a focused embedded
     * view is not needed: none exists); onFound is run on the target found (it requests the
     * focus) and its answer returned; false when no target lies that way. Enter and exit are
     * moveFocus(direction).
     */
    @Override
    public Boolean moveFocus(int direction, RectValue previouslyFocusedRect, Function1 onFound) {
        if (direction == 7 || direction == 8) {
            return Boolean.valueOf(moveFocus(direction));
        }
        FocusNode2 next = search(direction);
        if (next == null) {
            return Boolean.FALSE;
        }
        return (Boolean) onFound.invoke(next);
    }

    /**
     * Takes the focus into this tree as it arrives from outside (or wraps around): clears what is
     * focused and enters at the first target (next) or the last (previous).
     */
    @Override
    public boolean takeFocus(int direction) {
        clearFocus(false);
        return moveFocus(direction);
    }

    @Override
    public void clearFocus(boolean force) {
        FocusNode2 current = FocusNode2.focusedTarget;
        if (current != null && targets().contains(current)) {
            FocusNode2.focusedTarget = null;
            current.focused = false;
            current.onFocusChanged(false);
        }
    }

    /** The attached focus targets of the owner's tree, in tree order. */
    private List<FocusNode2> targets() {
        ArrayList<FocusNode2> out = new ArrayList<>();
        collect(this.host.getRoot(), out);
        return out;
    }

    private static void collect(LayoutNode node, List<FocusNode2> out) {
        for (Node2 n : node.nodes.nodes()) {
            if (n instanceof FocusNode2 && n.isAttached) {
                out.add((FocusNode2) n);
            }
        }
        for (LayoutNode child : node.children()) {
            collect(child, out);
        }
    }

    /** The target nearest to current among those lying wholly or mostly in the direction. */
    private static FocusNode2 nearest(FocusNode2 current, List<FocusNode2> targets, int direction) {
        RectValue from = boundsOf(current);
        if (from == null) {
            return null;
        }
        FocusNode2 best = null;
        float bestScore = Float.MAX_VALUE;
        for (FocusNode2 candidate : targets) {
            if (candidate == current) {
                continue;
            }
            RectValue to = boundsOf(candidate);
            if (to == null) {
                continue;
            }
            float major;
            float minor;
            switch (direction) {
                case 3: // left
                    major = from.left - to.right;
                    minor = centre(to.top, to.bottom) - centre(from.top, from.bottom);
                    if (centre(to.left, to.right) >= centre(from.left, from.right)) continue;
                    break;
                case 4: // right
                    major = to.left - from.right;
                    minor = centre(to.top, to.bottom) - centre(from.top, from.bottom);
                    if (centre(to.left, to.right) <= centre(from.left, from.right)) continue;
                    break;
                case 5: // up
                    major = from.top - to.bottom;
                    minor = centre(to.left, to.right) - centre(from.left, from.right);
                    if (centre(to.top, to.bottom) >= centre(from.top, from.bottom)) continue;
                    break;
                case 6: // down
                    major = to.top - from.bottom;
                    minor = centre(to.left, to.right) - centre(from.left, from.right);
                    if (centre(to.top, to.bottom) <= centre(from.top, from.bottom)) continue;
                    break;
                default:
                    return null;
            }
            // Distance along the direction counts most (Compose weighs it 13 to 1 over the
            // sideways distance).
            float m = Math.max(0f, major);
            float score = 13f * m * m + minor * minor;
            if (score < bestScore) {
                bestScore = score;
                best = candidate;
            }
        }
        return best;
    }

    private static RectValue boundsOf(FocusNode2 target) {
        return target.layoutNode instanceof LayoutNode ? ((LayoutNode) target.layoutNode).boundsInRoot() : null;
    }

    private static float centre(float a, float b) {
        return (a + b) / 2f;
    }
}
