/*
 * The restart scope endRestartGroup returns, under the name the settings components declare it
 * (RecomposeScope extends it): its block field takes the restart block.
 */
package unnamed;

public abstract class ScopeUpdateScope extends RestartScope {
}
