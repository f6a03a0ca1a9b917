/*
 * Bridges RandomBase to the java.util.Random that random() returns. random() is called again on
 * every method call.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
  // Keeps the top bits of a random int; the mask makes the result 0 when bits is 0.
  @Override
  public final int nextBits(int bits) {
    // For example, bits 8 shifts right by 24 to keep the top 8 bits, and -8 >> 31 is all ones, so
    // the mask passes them.
    return (random().nextInt() >>> (32 - bits)) & (-bits >> 31);
  }

  @Override
  public final byte[] nextBytes(byte[] array) {
    random().nextBytes(array);
    return array;
  }

  @Override
  public final int nextInt() {
    return random().nextInt();
  }

  public abstract Random random();

  public RandomSource() {
    super(0);
  }
}
