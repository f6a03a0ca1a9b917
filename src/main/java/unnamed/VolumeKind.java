/*
 * How large a planned volume is to be: DEFAULT takes the space left after the other volumes.
 */
package unnamed;

public enum VolumeKind {
    DEFAULT
}
