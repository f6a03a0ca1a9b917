/*
 * The two-valued enum EnumSwitchMaps maps (first and second constant); its real constant names
 * are not in the tree.
 */
package unnamed;

public enum ToggleKind {
    FIRST,
    SECOND
}
