/*
 * Rotation amounts of BitLocker's Elephant diffuser (AES-CBC with diffuser): diffuser B, whose pass
 * combines words 2 and 5 ahead, rotates by forwardRotations; diffuser A, combining words 2 and 5
 * behind, by backwardRotations; both indexed by round modulo 4.
 */
package unnamed;

public final class DiffuserTables {
    public static final int[] forwardRotations = new int[]{0, 10, 0, 25};
    public static final int[] backwardRotations = new int[]{9, 0, 13, 0};

    private DiffuserTables() {
    }
}
