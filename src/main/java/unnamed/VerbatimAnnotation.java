/*
 * Value object around one string: equality and hash use only verbatim, and toString prints it as
 * VerbatimTtsAnnotation(verbatim=...).
 */
package unnamed;

public final class VerbatimAnnotation implements SpeechAnnotation {
   public final String verbatim;
   /** verbatim under the name the accessibility text builder reads. */
   public final String text;

   public VerbatimAnnotation(String verbatim) {
      // Must be non-null, since equals and hashCode call methods on it.
      this.verbatim = verbatim;
      this.text = verbatim;
   }

   @Override
   public final boolean equals(Object other) {
      // Identical references are equal without comparing the strings.
      if (this != other) {
         if (other instanceof VerbatimAnnotation) {
            VerbatimAnnotation annotation = (VerbatimAnnotation)other;
            return this.verbatim.equals(annotation.verbatim);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.verbatim.hashCode();
   }

   @Override
   public final String toString() {
      String verbatim = this.verbatim;
      StringBuilder builder = new StringBuilder("VerbatimTtsAnnotation(verbatim=");
      builder.append(verbatim);
      builder.append(")");
      return builder.toString();
   }
}
