/*
 * One shared canvas that refuses every drawing, path, state and font call by throwing
 * UnsupportedOperationException. Any code that reaches it fails at its first call instead of
 * silently drawing nothing.
 */
package unnamed;

/**
 * A [Canvas2] whose every call throws [UnsupportedOperationException].
 */
public final class NoOpCanvas implements Canvas2 {

	/**
	 * One instance is enough because the class holds no state.
	 */
	public static final NoOpCanvas INSTANCE = new NoOpCanvas();

	@Override
	public void drawPath(ImageBitmap path, Paint paint) {
		throw new UnsupportedOperationException();
	}

	/**
	 * moveTo, lineTo, beginPath and endPath all throw as well, so no path can be built through
	 * this canvas.
	 */
	@Override
	public void moveTo(float x, float y) {
		throw new UnsupportedOperationException();
	}

	/**
	 * setAlpha, setMatrix, setFont and restore throw too, so even state changes that draw nothing
	 * fail.
	 */
	@Override
	public void setAlpha(float alpha) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void drawDot(float radius, long center, Paint paint) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void drawImage(ImageBitmap image, long srcOffset, long srcSize, long dstSize, Paint paint) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void drawRect(float left, float top, float right, float bottom, int mode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void lineTo(float x, float y) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void drawText(PathWrapper text, Paint paint) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void beginPath() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void drawCurve(float x1, float y1, float x2, float y2, float x3, float y3, Paint paint) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void endPath() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void drawSegment(long origin, long end, Paint paint) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void restore() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void drawBounds(RectValue bounds, Paint paint) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void drawRoundRect(float left, float top, float right, float bottom, Paint paint) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setMatrix(float[] values) {
		throw new UnsupportedOperationException();
	}

	/**
	 * flush throws as well, so a caller cannot even finish a frame with this canvas.
	 */
	@Override
	public void flush() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setFont(PathWrapper font) {
		throw new UnsupportedOperationException();
	}

}
