/*
 * Material's motion scheme keys (MotionSchemeKeyTokens): which spring of the theme's motion scheme
 * an animation uses.
 */
package unnamed;

public enum MotionToken {
    DefaultSpatial,
    FastSpatial,
    SlowSpatial,
    DefaultEffects,
    FastEffects,
    SlowEffects
}
