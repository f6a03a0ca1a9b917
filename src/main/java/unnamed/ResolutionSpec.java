/*
 * The three-valued enum (letter name pm2) whose ordinals EnumSwitchMaps maps to case numbers; its
 * real constant names are not in the tree.
 */
package unnamed;

public enum ResolutionSpec {
    FIRST,
    SECOND,
    THIRD
}
