/*
 * The dispatchers object (kotlinx.coroutines' Dispatchers as a value): INSTANCE, reached as
 * Constants.VALUE, gives Main, Default and IO (p40).
 */
package unnamed;

public final class ConstantsRef {
    public static final ConstantsRef INSTANCE = new ConstantsRef();

    private ConstantsRef() {
    }

    public LooperDispatcher getMain() {
        return p40.getMain();
    }

    public k20 getDefault() {
        return p40.a;
    }

    public k20 getIO() {
        return p40.IO;
    }
}
