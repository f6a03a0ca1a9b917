/*
 * Answers inset queries for a wrapped platform WindowInsets. Each query converts the library's
 * type mask with TypeMasks.toPlatform, asks the platform, and wraps any Insets result as
 * InsetValues.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsApi30Impl extends WindowInsetsBaseImpl
{
    /**
     * Shared holder wrapping the platform's consumed insets, with a null first argument.
     */
    public static final InsetsHolder ZERO_INSETS;
    
    static {
        ZERO_INSETS = InsetsHolder.wrap(null, PlatformInsets.consumed());
    }
    
    public WindowInsetsApi30Impl(final InsetsHolder insetsHolder, final WindowInsets windowInsets) {
        super(insetsHolder, windowInsets);
    }
    
    /**
     * Attaching a view needs no work in this implementation.
     */
    @Override
    public final void onViewAttached(final View view) {
    }
    
    @Override
    public InsetValues getInsets(final int typeMask) {
        // The mask must be translated on every call because the platform expects its own type
        // bits.
        return InsetValues.of(InsetsApplier.getInsets(super.platformInsets, TypeMasks.toPlatform(typeMask)));
    }
    
    @Override
    public InsetValues getInsetsIgnoringVisibility(final int typeMask) {
        return InsetValues.of(InsetsApplier.getInsetsIgnoringVisibility(super.platformInsets, TypeMasks.toPlatform(typeMask)));
    }
    
    @Override
    public boolean isVisible(final int typeMask) {
        return PlatformInsets.isVisible(super.platformInsets, TypeMasks.toPlatform(typeMask));
    }
}
