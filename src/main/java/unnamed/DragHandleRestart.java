/*
 * The restart block of BottomSheet.DragHandle: runs it again with the resolved modifier, size,
 * shape and colour and the caller's flags (bit 0 set).
 */
package unnamed;

/**
 * Replays BottomSheet.DragHandle when the composer restarts this scope, using the arguments saved
 * from the first call. Only the saved changed flags are altered: bit 0 is set before they pass
 * through NumberUtils.updateChangedFlags.
 */
public final class DragHandleRestart implements Action2 {
    public final BottomSheet sheet;
    public final UiModifier modifier;
    public final float width;
    public final float height;
    public final ShapeSpec shape;
    public final long color;
    public final int changed;
    /**
     * Passed back unchanged, unlike changed.
     */
    public final int defaults;

    public DragHandleRestart(BottomSheet sheet, UiModifier modifier, float width, float height, ShapeSpec shape, long color,
                             int changed, int defaults) {
        this.sheet = sheet;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The changedArg given to invoke is ignored; the flags come from the original call. With
        // bit 0 set, the skip test (as in DragHandleContent) runs the body rather than skipping.
        this.sheet.DragHandle(this.modifier, this.width, this.height, this.shape, this.color, (RecomposeContext) composer,
                NumberUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
