/*
 * Appends a TransformElement with the transform and flag to a modifier chain; also holds a shared
 * counter starting at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ChainUtils {
    public static final ChainableModifier applyWithFlag(ChainableModifier receiver, boolean condition, Transform newval) {
        return receiver.andThen(new TransformElement(newval, condition));
    }
    public static final AtomicInteger counter = new AtomicInteger(0);
}
