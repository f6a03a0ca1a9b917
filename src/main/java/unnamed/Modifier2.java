/*
 * A modifier (ChainableModifier) under the name some files give it. The modifier names form one
 * chain ChainableModifier <- Modifier2 <- UiModifier <- BaseModifier, and every modifier class
 * implements the last, so a modifier is assignable to each name.
 */
package unnamed;

public interface Modifier2 extends ChainableModifier {
}
