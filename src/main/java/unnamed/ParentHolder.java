/*
 * The parent saveable-state registry of a SaveableStateHolder (Compose's
 * parentSaveableStateRegistry): a KeyedRegistry.
 */
package unnamed;

public interface ParentHolder extends KeyedRegistry {
}
