/*
 * A modifier (ChainableModifier) under the name some files give it; see Modifier2.
 */
package unnamed;

public interface UiModifier extends Modifier2 {
}
