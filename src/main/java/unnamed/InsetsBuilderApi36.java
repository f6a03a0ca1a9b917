/*
 * WindowInsetsCompat.Builder for platform level 36 and above: the platform WindowInsets.Builder, as
 * InsetsBuilderApi30.
 */
package unnamed;

public class InsetsBuilderApi36 extends InsetsBuilderApi30 {
}
