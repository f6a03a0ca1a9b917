/*
 * WindowInsetsCompat.Builder for platform level 34 and above: the platform WindowInsets.Builder, as
 * InsetsBuilderApi30.
 */
package unnamed;

public class InsetsBuilderApi34 extends InsetsBuilderApi30 {
}
