/*
 * Paints a square rounded box sized from the canvas, then a three-point polyline drawn only up to
 * a fraction of its length, reading colors, widths and fractions from state objects on every call.
 * Equal box colors give one shape; different ones give an inset fill plus an outline in the second
 * color. The polyline is rebuilt each time in the PathHolder's reusable path, measured, and its
 * trimmed piece copied into the holder's segment before drawing.
 */
package unnamed;

import android.graphics.Path;

public final class TrimPathDrawer implements kr0 {
   public final ColorState colorFrom;

   public final ColorState colorTo;

   public final FloatState strokeWidth;

   public final ColorState progressState;

   public final ColorState offset;

   public final ColorState progress;

   public final FloatState alpha;

   public final PathHolder paths;

   public TrimPathDrawer(ColorState colorFrom, ColorState colorTo, FloatState strokeWidth, ColorState progressState, NumberState offset, NumberState progress, FloatState alpha, PathHolder paths) {
      this.colorFrom = colorFrom;
      this.colorTo = colorTo;
      this.strokeWidth = strokeWidth;
      this.progressState = progressState;
      this.offset = offset;
      this.progress = progress;
      this.alpha = alpha;
      this.paths = paths;
   }

   @Override
   public final Object i(Object object) {
      ColorSample canvas = (ColorSample)object;
      long startColor = ((ColorCodec)this.colorFrom.getValue()).value;
      long endColor = ((ColorCodec)this.colorTo.getValue()).value;
      float track = canvas.toPx(2.0F);
      float stroke = this.strokeWidth.value;
      float halfStroke = stroke / 2.0F;
      // h, the upper float of the packed size, fills both halves of every size value below, so the
      // box is always h by h.
      float h = Float.intBitsToFloat((int)(canvas.getSize() >> 32));
      // Offsets und Größen werden als zwei Floats in einem long übergeben
      if (ColorCodec.valuesEqual(startColor, endColor)) {
         ColorSample.drawRoundRect(canvas, startColor, 0L,
               (long)Float.floatToRawIntBits(h) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL,
               (long)Float.floatToRawIntBits(track) << 32 | Float.floatToRawIntBits(track) & 0xffffffffL,
               tl0.a, 226);
      } else {
         // Inset fill: with h = 48 and stroke = 4 it starts at 4 and spans 40, and its corner
         // radius shrinks by the stroke but not below 0.
         float inner = h - stroke * 2.0F;
         float innerTrack = Math.max(0.0F, track - stroke);
         ColorSample.drawRoundRect(canvas, startColor,
               (long)Float.floatToRawIntBits(stroke) << 32 | Float.floatToRawIntBits(stroke) & 0xffffffffL,
               (long)Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(inner) & 0xffffffffL,
               (long)Float.floatToRawIntBits(innerTrack) << 32 | Float.floatToRawIntBits(innerTrack) & 0xffffffffL,
               tl0.a, 224);
         // The outline is inset by half the stroke: with h = 48 and stroke = 4 it runs from 2 to
         // 46, so a 4-wide line centred on it covers 0 to 48.
         float outer = h - stroke;
         float outerTrack = track - halfStroke;
         ColorSample.drawRoundRect(canvas, endColor,
               (long)Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL,
               (long)Float.floatToRawIntBits(outer) << 32 | Float.floatToRawIntBits(outer) & 0xffffffffL,
               (long)Float.floatToRawIntBits(outerTrack) << 32 | Float.floatToRawIntBits(outerTrack) & 0xffffffffL,
               this.strokeWidth, 224);
      }

      long color = ((ColorCodec)this.progressState.getValue()).value;
      float startOffset = ((Number)this.offset.getValue()).floatValue();
      float endOffset = ((Number)this.progress.getValue()).floatValue();
      float size = Float.intBitsToFloat((int)(canvas.getSize() >> 32));
      float f1 = Checks.lerp(0.4F, 0.5F, endOffset);
      float f2 = Checks.lerp(0.7F, 0.5F, endOffset);
      float f3 = Checks.lerp(0.5F, 0.5F, endOffset);
      float f4 = Checks.lerp(0.3F, 0.5F, endOffset);
      PathHolder holder = this.paths;
      // Rewinding keeps earlier calls' points out of the path; startPath and linePath are the same
      // object.
      holder.path.androidPath.rewind();
      Path2 path = holder.path;
      Path startPath = path.androidPath;
      Path linePath = path.androidPath;
      startPath.moveTo(0.2F * size, f3 * size);
      linePath.lineTo(f1 * size, f2 * size);
      linePath.lineTo(0.8F * size, size * f4);
      PathMeasureWrapper measure = holder.measure;
      measure.androidMeasure.setPath(path != null ? path.androidPath : null, false);
      Path2 segment = holder.segment;
      segment.androidPath.rewind();
      // Keeps the path from its start to startOffset of its measured length, so length 100 and
      // startOffset 0.5 give the first 50 units; segment was rewound so it holds only this piece.
      measure.getSegment(0.0F, measure.androidMeasure.getLength() * startOffset, segment);
      ColorSample.drawPath(canvas, holder.segment, color, this.alpha, 52);
      return ur2.a;
   }
}
