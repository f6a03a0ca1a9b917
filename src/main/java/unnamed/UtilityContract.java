/*
 * Marker interface of the merged static-helper class ViewUtils (no members are called through it).
 */
package unnamed;

public interface UtilityContract {
}
