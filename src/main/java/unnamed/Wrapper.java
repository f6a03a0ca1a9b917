/*
 * A change list a change-list composer records into (Compose's ChangeList), as ScopeState.current
 * holds it; this app's Composer applies changes directly, so nothing here records.
 */
package unnamed;

public interface Wrapper {
}
