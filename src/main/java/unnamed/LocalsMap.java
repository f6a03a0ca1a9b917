/*
 * The composition-local map a layout node is given (PersistentCompositionLocalMap) under the name
 * DriveSettingsToggles holds it by: every PersistentCompositionLocalMap is one.
 */
package unnamed;

public interface LocalsMap {
}
