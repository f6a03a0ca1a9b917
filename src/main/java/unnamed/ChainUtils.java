/*
 * Appends a TransformElement with the transform and flag to a modifier chain; also holds a shared
 * counter starting at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ChainUtils {
    public static final <T extends ChainableModifier> T applyWithFlag(ChainableModifier receiver, boolean condition, Transform newval) {
        return receiver.andThen(new TransformElement(newval, condition));
    }
    /** Modifier.semantics(mergeDescendants, properties) appended to modifier. */
    @SuppressWarnings("unchecked")
    public static final <T> T semantics(ChainableModifier modifier, boolean mergeDescendants, Function1 properties) {
        return (T) modifier.andThen(new TransformElement(properties, mergeDescendants));
    }

    public static final AtomicInteger counter = new AtomicInteger(0);
}
