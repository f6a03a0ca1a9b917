/*
 * Saveable state under the letter name x31: z(inputs, init) is rememberSaveable (the value init
 * makes, kept while the inputs stay equal), B the same with a Saver. There is no saved-state
 * registry in this composition host, so the value lives as long as the composition does.
 */
package unnamed;

public final class x31 {
    private x31() {
    }

    public static Object z(Object[] inputs, zq0 init, js0 composer, int changed) {
        boolean invalid = false;
        for (Object input : inputs) {
            invalid |= composer.f(input);
        }
        Object remembered = composer.K();
        if (invalid || remembered == Composer.Empty) {
            remembered = FunctionCalls.call(init);
            composer.f0(remembered);
        }
        return remembered;
    }

    public static Object B(Object[] inputs, Object saver, zq0 init, js0 composer, int changed) {
        return z(inputs, init, composer, changed);
    }
}
