/*
 * Exposes TokenSet.DEFAULT as defaultTokens and, when loaded, also initializes FlagsBase.
 */
package unnamed;

public abstract class Constants {
    public static final TokenSet defaultTokens = TokenSet.DEFAULT;

    /** The dispatchers object (Dispatchers). */
    public static final ConstantsRef VALUE = ConstantsRef.INSTANCE;

    static {
        // reads the field so that FlagsBase gets initialized
        int flags = FlagsBase.FLAG_NONE;
    }
}
