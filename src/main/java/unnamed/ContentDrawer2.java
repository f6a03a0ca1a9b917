/*
 * Composable body that emits a spacer of the stored width and height. When the composer reports
 * that nothing needs to run, it skips the group instead. shouldExecute receives bit 0 of the
 * change flags and whether the low two bits differ from 2.
 */
package unnamed;

public final class ContentDrawer2 implements Action2 {
    public final float width;
    public final float height;

    public ContentDrawer2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Spacers.spacer(Padding.withSize(IdentityModifier.INSTANCE, this.width, this.height), composer, 0);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
