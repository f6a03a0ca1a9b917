/*
 * Holds shared zero constants: an int zero and constraints packed from four zeros, computed once.
 */
package unnamed;

public abstract class Zero {
   public static final int ZERO = 0;
   public static final long ZERO_PACKED = ConstraintPacking.pack(0, 0, 0, 0);
}
