/*
 * A scope a ScopeMap records against the values it read (a recompose scope: RecomposeScope
 * implements it).
 */
package unnamed;

public interface ScopeEntry {
}
