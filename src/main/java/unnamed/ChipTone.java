/*
 * The colour tone of a drive status chip.
 */
package unnamed;

public enum ChipTone {
    Ready,
    Info,
    Warn,
    Danger,
    Neutral
}
