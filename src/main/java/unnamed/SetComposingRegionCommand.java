/*
 * Edit command that replaces the buffer's composing region with the span between start and end,
 * clamped to the text length.
 */
package unnamed;

public final class SetComposingRegionCommand implements EditCommand {
   public final int start;
   public final int end;


   public SetComposingRegionCommand(int start, int end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final void apply(EditingBuffer buffer) {
      // Any existing composition is cleared first, so an empty or collapsed span leaves the buffer
      // with no composing region at all.
      int hadComposition = buffer.compositionStart != -1 ? 1 : 0;
      EditableText text = buffer.text;
      if (hadComposition != 0) {
         buffer.compositionStart = -1;
         buffer.compositionEnd = -1;
      }

      int clampedStart = MathUtils.clamp(this.start, 0, text.length());
      int clampedEnd = MathUtils.clamp(this.end, 0, text.length());
      // Reversed bounds are swapped: start 7 and end 2 on a 5-character text clamp to 5 and 2,
      // giving the range 2 to 5.
      if (clampedStart != clampedEnd) {
         if (clampedStart < clampedEnd) {
            buffer.setComposingRange(clampedStart, clampedEnd);
            return;
         }
         buffer.setComposingRange(clampedEnd, clampedStart);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetComposingRegionCommand)) {
         return false;
      } else {
         SetComposingRegionCommand command = (SetComposingRegionCommand)other;
         if (this.start != command.start) {
            return false;
         }

         return this.end == command.end;
      }
   }

   @Override
   public final int hashCode() {
      // Combines both fields, so commands that are equal under equals always hash alike.
      return this.start * 31 + this.end;
   }

   @Override
   public final String toString() {
      return HashingUtils.buildString("SetComposingRegionCommand(start=", this.start, ", end=", this.end, ")");
   }
}
