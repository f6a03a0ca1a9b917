/*
 * The state of a toggleable element (Compose's ToggleableState): On, Off or Indeterminate.
 */
package unnamed;

public enum ToggleState {
    On,
    Off,
    Indeterminate
}
