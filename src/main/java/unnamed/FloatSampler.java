/*
 * Interface for samplers that map a start value, an end value and a velocity to a float. Vectorized
 * for any converter, it answers with an NtfsSecureFile that wraps the sampler itself.
 */
package unnamed;

public abstract interface FloatSampler {
   default NtfsSecureFile vectorize(RecordTransformPair converter) {
      return new NtfsSecureFile(this);
   }

   /**
    * Evaluates decode at the long that encode produces for the same three arguments.
    */
   default float interpolate(float start, float end, float velocity) {
      return this.decode(this.encode(start, end, velocity), start, end, velocity);
   }

   float sample(long time, float start, float end, float velocity);

   float decode(long time, float start, float end, float velocity);

   long encode(float start, float end, float velocity);
}
