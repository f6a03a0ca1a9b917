/*
 * An option picked from a list, handed to the picker's callback (TaskRunner3 kind 11).
 */
package unnamed;

public interface SelectedOption {
}
