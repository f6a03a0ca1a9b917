/*
 * The empty Modifier (Compose's Modifier companion) under the name some screen files declare it:
 * IdentityModifier implements it and INSTANCE is IdentityModifier.INSTANCE.
 */
package unnamed;

public interface ModifierCompanion extends EmptyModifier {
    ModifierCompanion INSTANCE = IdentityModifier.INSTANCE;
}
