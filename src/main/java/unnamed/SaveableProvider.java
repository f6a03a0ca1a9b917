/*
 * Something registered with a saveable-state registry to provide state (SaveableHolder).
 */
package unnamed;

public interface SaveableProvider {
}
