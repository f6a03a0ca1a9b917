/*
 * Shared singleton whose dispose does nothing.
 */
package unnamed;

public final class EmptyAction extends PlatformUtils {

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void dispose() {
    }
}
