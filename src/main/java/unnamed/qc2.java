/*
 * Static helpers the compiler merged under the letter name qc2: Compose's Updater.set and
 * rememberUpdatedState/mutableStateOf, and Kotlin's set and progression helpers.
 * y(composer) is the check every compiled Layout applies between the key hash and the modifier
 * (Compose's ApplyOnDeactivatedNodeAssertion: no update may reach a deactivated node).
 * Not written yet (their meaning is not settled from the callers): v(7 arguments). A(rect) is roundToIntRect.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

public final class qc2 {
    private qc2() {
    }

    /** Updater.set: applies setter to the current node with value when inserting or when value changed. */
    public static void D(Object setter, js0 composer, Object value) {
        Updater.set(setter, (Composer) composer, value);
    }

    /** The update y applies: fails when the node it reaches has been deactivated. */
    static final NodeSetter APPLY_ON_DEACTIVATED_NODE_ASSERTION = new NodeSetter() {
        @Override
        public Object invoke(Object node, Object value) {
            if (node instanceof LayoutNode && ((LayoutNode) node).isDeactivated) {
                throw new IllegalStateException("Apply is called on deactivated node " + node);
            }
            return Unit.INSTANCE;
        }
    };

    /** Applies the deactivated-node check to the current node. */
    public static void y(js0 composer) {
        composer.b(APPLY_ON_DEACTIVATED_NODE_ASSERTION, ur2.a);
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static cw1 u(Object value) {
        return new cw1(value, MutableState.STRUCTURAL);
    }

    /** rememberUpdatedState(value): a state remembered once whose value is set to value on every pass. */
    @SuppressWarnings("unchecked")
    public static <T> T z(Object value, js0 composer) {
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = u(value);
            c.updateRememberedValue(remembered);
        }
        cw1 state = (cw1) remembered;
        state.setValue(value);
        return (T) state;
    }

    /** setOf(element): a set holding element alone. */
    public static Set E(Object element) {
        return Collections.singleton(element);
    }

    /** sortedSetOf(elements): a TreeSet of the elements. */
    public static TreeSet H(Object[] elements) {
        return new TreeSet(Arrays.asList(elements));
    }

    /** Set.plus(Iterable): a new set with the elements of both, first's order first. */
    public static LinkedHashSet w(Set first, Iterable second) {
        LinkedHashSet set = new LinkedHashSet(first);
        for (Object element : second) {
            set.add(element);
        }
        return set;
    }

    /** Set.minus(Iterable): a new set of first's elements not in second. */
    public static Set t(Set first, Iterable second) {
        LinkedHashSet set = new LinkedHashSet(first);
        for (Object element : second) {
            set.remove(element);
        }
        return set;
    }

    /** The last element of the progression start..end by step (Kotlin's getProgressionLastElement). */
    public static int r(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        if (step < 0) {
            return start <= end ? end : end + differenceModulo(start, end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    /** Rect.roundToIntRect: each edge rounded to the nearest integer. */
    public static j11 A(x32 rect) {
        return new j11(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d));
    }

    /**
     * updateTextLayoutResult: tells the open input session where the cursor is on screen (the
     * cursor's box at the selection end, in root coordinates) while the field has focus.
     */
    public static void v(qm2 value, t30 textDelegate, fn2 layoutResult, s41 coordinates, TextInputSession session,
            boolean hasFocus, bs1 offsetMapping) {
        StorageUtilsKt.updateDragOffset(value, textDelegate, layoutResult, coordinates, session, hasFocus, offsetMapping);
    }
}
