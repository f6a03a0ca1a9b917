/*
 * Exposes the default dispatcher (p40.DEFAULT) as defaultTokens and, when loaded, also initializes FlagsBase.
 */
package unnamed;

public abstract class Constants {
    public static final ExecutorDispatcher defaultTokens = p40.DEFAULT;
    /** The default dispatcher under the name BillingManager uses (Dispatchers.Default). */
    public static final ExecutorDispatcher a = p40.a;

    /** The dispatchers object (Dispatchers). */
    public static final ConstantsRef VALUE = ConstantsRef.INSTANCE;

    static {
        // reads the field so that FlagsBase gets initialized
        int flags = FlagsBase.FLAG_NONE;
    }
}
