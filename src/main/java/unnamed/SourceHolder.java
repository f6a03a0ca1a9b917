/*
 * A ripple's modifier node (Material 3's theme-aware ripple node) as its colour producer reads it:
 * lengthSource is the colour the caller asked for (Unspecified to follow the theme); the node reads
 * the ripple configuration and content colour locals of where it is composed.
 */
package unnamed;

public abstract class SourceHolder extends Node2 {
    public Identified lengthSource;
}
