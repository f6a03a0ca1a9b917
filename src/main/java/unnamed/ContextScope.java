/*
 * CoroutineScope(context) under its kotlinx name: zx.
 */
package unnamed;

public class ContextScope extends zx {
    public ContextScope(xz context) {
        super(context);
    }
}
