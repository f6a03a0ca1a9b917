/*
 * WindowInsetsCompat.Builder for platform level 31 and above: the platform WindowInsets.Builder, as
 * InsetsBuilderApi30.
 */
package unnamed;

public class InsetsBuilderApi31 extends InsetsBuilderApi30 {
}
