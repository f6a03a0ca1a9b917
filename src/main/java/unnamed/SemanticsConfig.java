/*
 * The semantics configuration under the name ForgeSupport's semantics walks use: SemanticConfig
 * (ConfigHolder extends it).
 */
package unnamed;

public abstract class SemanticsConfig extends SemanticConfig {
}
