/*
 * Material colour roles (the colour-scheme keys component tokens name, such as Primary or
 * OnSurfaceVariant); a role is looked up in the colour scheme when drawn.
 */
package unnamed;

public enum ColorRole {
    Background, Error, ErrorContainer, InverseOnSurface, InversePrimary, InverseSurface, OnBackground, OnError,
    OnErrorContainer, OnPrimary, OnPrimaryContainer, OnSecondary, OnSecondaryContainer, OnSurface, OnSurfaceVariant,
    OnTertiary, OnTertiaryContainer, Outline, OutlineVariant, Primary, PrimaryContainer, Scrim, Secondary,
    SecondaryContainer, Surface, SurfaceTint, SurfaceVariant, Tertiary, TertiaryContainer
}
