/*
 * The Android composition locals under the letter name o5 (AndroidCompositionLocals): b is
 * LocalContext, c LocalResources, f LocalView. The host that sets content (the compose view)
 * provides them; read without a provider they fail like Compose's ("CompositionLocal ... not
 * present").
 */
package unnamed;

public final class o5 {
    public static final ExecutorWrapper b = new ExecutorWrapper(new Missing("LocalContext"));
    public static final ExecutorWrapper c = new ExecutorWrapper(new Missing("LocalResources"));
    public static final ExecutorWrapper f = new ExecutorWrapper(new Missing("LocalView"));

    private o5() {
    }

    /** The default factory of a local the host must provide. */
    static final class Missing implements Action {
        private final String name;

        Missing(String name) {
            this.name = name;
        }

        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal " + this.name + " not present");
        }
    }
}
