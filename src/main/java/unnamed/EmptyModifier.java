/*
 * The empty Modifier (Compose's Modifier companion) under the name the merged helpers declare it:
 * ModifierCompanion extends it, so IdentityModifier is one; INSTANCE is IdentityModifier.INSTANCE.
 */
package unnamed;

public interface EmptyModifier extends BaseModifier {
    EmptyModifier INSTANCE = IdentityModifier.INSTANCE;
}
