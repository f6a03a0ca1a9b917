/*
 * WindowInsetsCompat.Builder for platform level 35 and above: the platform WindowInsets.Builder, as
 * InsetsBuilderApi30.
 */
package unnamed;

public class InsetsBuilderApi35 extends InsetsBuilderApi30 {
}
