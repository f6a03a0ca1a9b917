/*
 * The Modifier type under the name the settings components declare it: one more alias in the
 * modifier chain (ChainableModifier <- Modifier2 <- UiModifier <- Modifier <- BaseModifier), so
 * every modifier class is one.
 */
package unnamed;

public interface Modifier extends UiModifier {

    /** The empty modifier (Modifier's companion), where modifier chains start. */
    Modifier COMPANION = IdentityModifier.INSTANCE;
}
