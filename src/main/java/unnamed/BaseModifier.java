/*
 * A modifier (ChainableModifier) under the name some files give it, and the last name of the
 * modifier chain (see Modifier2): every modifier class implements it. INSTANCE, EMPTY and instance
 * are the empty modifier.
 */
package unnamed;

public interface BaseModifier extends Modifier {
    BaseModifier INSTANCE = IdentityModifier.INSTANCE;
    BaseModifier EMPTY = IdentityModifier.INSTANCE;
    BaseModifier instance = IdentityModifier.INSTANCE;
}
