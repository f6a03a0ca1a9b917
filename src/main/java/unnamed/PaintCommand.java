/*
 * Captures the arguments for a later call to the renderer's DragHandle, made when invoked with a
 * composer.
 */
package unnamed;

public final class PaintCommand implements Action2 {
	public final BottomSheet renderer;
	public final ChainableModifier paint;
	public final float startX;
	public final float startY;
	public final Shape options;
	public final long timeNanos;
	public final int flags;

	public PaintCommand(BottomSheet renderer, ChainableModifier paint, float startX, float startY, Shape options, long timeNanos, int changed, int flags) {
		this.renderer = renderer;
		this.paint = paint;
		this.startX = startX;
		this.startY = startY;
		this.options = options;
		this.timeNanos = timeNanos;
		this.flags = flags;
	}

	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		int updatedFlags = NumberUtils.scramble(196609);
		this.renderer.DragHandle(this.paint, this.startX, this.startY, this.options, this.timeNanos, composer, updatedFlags, this.flags);
		return Unit.INSTANCE;
	}
}
