/*
 * Compose runtime internals under the name the format screen's callbacks use: changedFlags is
 * updateChangedFlags (NumberUtils).
 */
package unnamed;

public abstract class ComposeInternals extends NumberUtils {
    private ComposeInternals() {
    }
}
