/*
 * The minimum touch-target size under the name UiUtils.kt reads: policy is 48 dp, the default of
 * Compose's LocalMinimumInteractiveComponentSize (MinimumSizeModifier enforces it).
 */
package unnamed;

public final class InteractiveSizes {
    public static final Dp2 policy = new Dp2(48.0f);

    private InteractiveSizes() {
    }
}
