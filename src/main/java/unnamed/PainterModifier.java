/*
 * Layout and draw node that sizes itself from a painter and draws it scaled and aligned inside its
 * bounds. Sizes are packed longs, with the width float in the high 32 bits and the height float in
 * the low 32 bits. measure and the four intrinsic queries pass constraints through
 * scaleConstraints, which uses the painter's size only when shouldSizeToIntrinsics holds. draw
 * recomputes the scaled size against the canvas, applies the alignment offset and then draws the
 * child content.
 */
package unnamed;

public final class PainterModifier extends Node2 implements LayoutNodeModifier, DrawNodeModifier {
   public Painter painter;
   public boolean sizeToIntrinsics;
   public BiasAlignment alignment;
   /**
    * Asked for a factor from the source size and the destination size; that factor and the source
    * size then go to multiplyPackedFloats.
    */
   public FsUtils contentScale;
   public float alpha;
   public ColorBlendFilter colorFilter;

   // 9205357640488583168L is the packed unspecified size
   public final boolean shouldSizeToIntrinsics() {
      // The unspecified size counts as having no intrinsic size, so sizeToIntrinsics is then
      // ignored.
      return this.sizeToIntrinsics && this.painter.getSize() != 9205357640488583168L;
   }

   /**
    * Gives the constraints used to measure the child. It uses the incoming maxima when no
    * intrinsic sizing applies, and otherwise a painter-derived size clamped into the incoming
    * constraints.
    */
   public final long scaleConstraints(long constraints) {
      boolean bounded;
      if (ConstraintValues.hasBoundedWidth(constraints) && ConstraintValues.hasBoundedHeight(constraints)) {
         bounded = true;
      } else {
         bounded = false;
      }

      boolean fixed;
      if (ConstraintValues.hasFixedWidth(constraints) && ConstraintValues.hasFixedHeight(constraints)) {
         fixed = true;
      } else {
         fixed = false;
      }

      // Evaluates as (not sizing to intrinsics and bounded) or fixed, so fixed width and height
      // always take this path, even with sizeToIntrinsics set.
      if (!this.shouldSizeToIntrinsics() && bounded || fixed) {
         return ConstraintValues.copy(constraints, ConstraintValues.maxWidth(constraints), 0, ConstraintValues.maxHeight(constraints), 0, 10);
      } else {
         long intrinsic = this.painter.getSize();
         int width;
         // A non-finite or unspecified painter component falls back to the constraints' minimum on
         // that axis.
         if (hasFiniteHeight(intrinsic)) {
            width = Math.round(Float.intBitsToFloat((int)(intrinsic >> 32)));
         } else {
            width = ConstraintValues.minWidth(constraints);
         }

         int height;
         if (hasFiniteWidth(intrinsic)) {
            height = Math.round(Float.intBitsToFloat((int)(intrinsic & 4294967295L)));
         } else {
            height = ConstraintValues.minHeight(constraints);
         }

         width = ConstraintBuilder.constrainWidth(width, constraints);
         height = ConstraintBuilder.constrainHeight(height, constraints);
         // Packs the clamped ints back as floats; for 100 by 50, the high half holds the bits of
         // 100.0 and the low half those of 50.0.
         long constrained = (long)Float.floatToRawIntBits((float)width) << 32 | (long)Float.floatToRawIntBits((float)height) & 4294967295L;
         long scaled = constrained;
         // Only intrinsic sizing rescales; otherwise scaled stays equal to constrained.
         if (this.shouldSizeToIntrinsics()) {
            float srcWidth;
            if (!hasFiniteHeight(this.painter.getSize())) {
               srcWidth = Float.intBitsToFloat((int)(constrained >> 32));
            } else {
               srcWidth = Float.intBitsToFloat((int)(this.painter.getSize() >> 32));
            }

            float srcHeight;
            if (!hasFiniteWidth(this.painter.getSize())) {
               srcHeight = Float.intBitsToFloat((int)(constrained & 4294967295L));
            } else {
               srcHeight = Float.intBitsToFloat((int)(this.painter.getSize() & 4294967295L));
            }

            long srcSize = (long)Float.floatToRawIntBits(srcWidth) << 32 | (long)Float.floatToRawIntBits(srcHeight) & 4294967295L;
            // A zero width or height skips the content-scale lookup and gives a zero size.
            if (Float.intBitsToFloat((int)(constrained >> 32)) == 0.0F || Float.intBitsToFloat((int)(constrained & 4294967295L)) == 0.0F) {
               scaled = 0L;
            } else {
               scaled = DriveLayoutUtils.multiplyPackedFloats(srcSize, this.contentScale.toFloatBits(srcSize, constrained));
            }
         }

         // The scaled size is rounded and clamped once more so the result still lies within the
         // incoming constraints.
         width = ConstraintBuilder.constrainWidth(Math.round(Float.intBitsToFloat((int)(scaled >> 32))), constraints);
         height = ConstraintBuilder.constrainHeight(Math.round(Float.intBitsToFloat((int)(scaled & 4294967295L))), constraints);
         return ConstraintValues.copy(constraints, width, 0, height, 0, 10);
      }
   }

   /**
    * Draws the painter at its own size on each axis where that is finite, and at the canvas size
    * otherwise, scaled by contentScale and placed by alignment.
    */
   @Override
   public final void draw(ContentScope scope) {
      CanvasScope canvas = scope.canvasScope;
      long intrinsic = this.painter.getSize();
      float width;
      if (hasFiniteHeight(intrinsic)) {
         width = Float.intBitsToFloat((int)(intrinsic >> 32));
      } else {
         width = Float.intBitsToFloat((int)(canvas.size() >> 32));
      }

      float height;
      if (hasFiniteWidth(intrinsic)) {
         height = Float.intBitsToFloat((int)(intrinsic & 4294967295L));
      } else {
         height = Float.intBitsToFloat((int)(canvas.size() & 4294967295L));
      }

      long srcSize = (long)Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L;
      long scaled;
      if (Float.intBitsToFloat((int)(canvas.size() >> 32)) == 0.0F || Float.intBitsToFloat((int)(canvas.size() & 4294967295L)) == 0.0F) {
         scaled = 0L;
      } else {
         scaled = DriveLayoutUtils.multiplyPackedFloats(srcSize, this.contentScale.toFloatBits(srcSize, canvas.size()));
      }

      BiasAlignment alignment = this.alignment;
      // Both sizes are rounded to whole pixels before align; for example, 99.6 by 40.2 becomes 100
      // by 40.
      long scaledRounded = (long)Math.round(Float.intBitsToFloat((int)(scaled >> 32))) << 32 | (long)Math.round(Float.intBitsToFloat((int)(scaled & 4294967295L))) & 4294967295L;
      long canvasRounded = (long)Math.round(Float.intBitsToFloat((int)(canvas.size() >> 32))) << 32 | (long)Math.round(Float.intBitsToFloat((int)(canvas.size() & 4294967295L))) & 4294967295L;
      LayoutDirection direction = scope.getLayoutDirection();
      long offset = alignment.align(scaledRounded, canvasRounded, direction);
      // The offset is unpacked as ints, with the high half as x and the low half as y.
      float dx = (float)((int)(offset >> 32));
      float dy = (float)((int)(offset & 4294967295L));
      canvas.drawContext.inset(dx, dy, -dx, -dy);

      // The call with the negated offset sits in finally, so it runs even when painter.draw
      // throws, and always before drawContent.
      try {
         this.painter.draw(canvas.drawContext, scaled, this.alpha, this.colorFilter);
      } finally {
         canvas.drawContext.inset(-dx, -dy, dx, dy);
      }

      scope.drawContent();
   }

   /**
    * Measures the child with the adjusted constraints and lays out at exactly the child's measured
    * size.
    */
   @Override
   public final VolumeInfoSource measure(TextMeasurer scope, Geometry measurable, long constraints) {
      PlacedItem placed = measurable.lookup(this.scaleConstraints(constraints));
      int width = placed.width;
      int height = placed.height;
      PlacementLambda placement = new PlacementLambda(placed, 6);
      return scope.layout(width, height, EmptyMapping.instance, placement);
   }

   @Override
   public final boolean shouldAutoInvalidate() {
      return false;
   }

   /**
    * With intrinsic sizing, the answer is the larger of the child's value and the minHeight of the
    * constraints that scaleConstraints builds from size. Otherwise it is the child's value alone.
    */
   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, Geometry measurable, int size) {
      int result;
      if (this.shouldSizeToIntrinsics()) {
         long constraints = this.scaleConstraints(ConstraintBuilder.create(0, size, 0, 0, 13));
         int measured = measurable.getIndex(size);
         result = Math.max(ConstraintValues.minHeight(constraints), measured);
      } else {
         result = measurable.getIndex(size);
      }

      return result;
   }

   /**
    * Mirrors the width query: constraints are built from the height, and their minWidth is
    * compared with the child's getOffset result.
    */
   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, Geometry measurable, int size) {
      int result;
      if (this.shouldSizeToIntrinsics()) {
         long constraints = this.scaleConstraints(ConstraintBuilder.create(0, 0, 0, size, 7));
         int measured = measurable.getOffset(size);
         result = Math.max(ConstraintValues.minWidth(constraints), measured);
      } else {
         result = measurable.getOffset(size);
      }

      return result;
   }

   /**
    * Same pattern as maxIntrinsicWidth, with getDepth supplying the child's value.
    */
   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, Geometry measurable, int size) {
      int result;
      if (this.shouldSizeToIntrinsics()) {
         long constraints = this.scaleConstraints(ConstraintBuilder.create(0, size, 0, 0, 13));
         int measured = measurable.getDepth(size);
         result = Math.max(ConstraintValues.minHeight(constraints), measured);
      } else {
         result = measurable.getDepth(size);
      }

      return result;
   }

   /**
    * Same pattern as maxIntrinsicHeight, with getLength supplying the child's value.
    */
   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, Geometry measurable, int size) {
      int result;
      if (this.shouldSizeToIntrinsics()) {
         long constraints = this.scaleConstraints(ConstraintBuilder.create(0, 0, 0, size, 7));
         int measured = measurable.getLength(size);
         result = Math.max(ConstraintValues.minWidth(constraints), measured);
      } else {
         result = measurable.getLength(size);
      }

      return result;
   }

   /**
    * Tests the low 32 bits, the half read as height elsewhere in this class. The size must not be
    * the unspecified one, and the float's absolute bits must lie below the infinity pattern, which
    * rules out infinity and NaN.
    */
   public static boolean hasFiniteWidth(long size) {
      boolean finite;
      if (!PackedSize.equalsPacked(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int)(size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040) {
         finite = true;
      } else {
         finite = false;
      }

      return finite;
   }

   /**
    * Same test on the high 32 bits, the half read as width.
    */
   public static boolean hasFiniteHeight(long size) {
      boolean finite;
      if (!PackedSize.equalsPacked(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int)(size >> 32))) & Integer.MAX_VALUE) < 2139095040) {
         finite = true;
      } else {
         finite = false;
      }

      return finite;
   }

   /**
    * contentScale is left out of the text.
    */
   @Override
   public final String toString() {
      Painter painter = this.painter;
      boolean sizeToIntrinsics = this.sizeToIntrinsics;
      BiasAlignment alignment = this.alignment;
      float alpha = this.alpha;
      ColorBlendFilter colorFilter = this.colorFilter;
      return "PainterModifier(painter=" + painter + ", sizeToIntrinsics=" + sizeToIntrinsics + ", alignment=" + alignment + ", alpha=" + alpha
              + ", colorFilter=" + colorFilter + ")";
   }
}
