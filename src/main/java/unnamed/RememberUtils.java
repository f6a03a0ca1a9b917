/*
 * Remembering helpers under the name some screens call them by: rememberBrush is
 * ComposableLambdas.rememberBrush (a composable lambda remembered under key).
 */
package unnamed;

public final class RememberUtils {
    private RememberUtils() {
    }

    public static <T> T rememberBrush(int key, Object block, Object composer) {
        return ComposableLambdas.rememberBrush(key, block, composer);
    }
}
