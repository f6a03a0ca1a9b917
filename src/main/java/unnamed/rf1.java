/*
 * The empty modifier (Compose's Modifier companion) under its letter name: IdentityModifier
 * implements rf1 and rf1.a is IdentityModifier.INSTANCE itself.
 */
package unnamed;

public interface rf1 extends ChainableModifier {
    rf1 a = IdentityModifier.INSTANCE;
}
