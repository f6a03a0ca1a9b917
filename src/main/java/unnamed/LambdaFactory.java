/*
 * rememberComposableLambda(key, block) under the name ForgeSupport calls it by (f21.H): the
 * remembered composable lambda (fv) over block.
 */
package unnamed;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static fv composable(int key, Object block, Composer composer) {
        return f21.H(key, block, composer);
    }
}
