/*
 * A key identifying a configuration (DefaultKey: the default one).
 */
package unnamed;

public interface ConfigKey {
}
