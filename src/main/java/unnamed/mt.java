/*
 * The Material colour scheme (ColorScheme) under its letter name: ThemeState extends it. Z caches
 * the checkbox colours built from it (ResultUtils.createDefaultColors).
 */
package unnamed;

public abstract class mt {
    public qr Z;
}
